/*
 * Counts down on the login screen in one-second ticks, showing the seconds left on the send-code
 * view, then restores it.
 */
package app.account.view

import android.os.CountDownTimer
import com.belvitec.qjp.pelnovel.me.LoginActivity

class LoginCountdownTimer(private val activity: LoginActivity, millisecond: Long) : CountDownTimer(millisecond, 1000) {
    override fun onTick(millisUntilFinished: Long) = activity.binding.run {
        // Integer division truncates, so 59500 ms remaining shows "重发 59".
        textView1.text = "重发 " + millisUntilFinished / 1000
    }

    /**
     * Re-enable the send-code button so another code can be requested.
     */
    override fun onFinish() {
        activity.binding.textView1.isEnabled = true
        activity.binding.textView1.text = "获取验证码"
    }
}
