/*
 * Closes the order payment screen when its countdown text view reports that the countdown has
 * finished.
 */
package app.order.pay

import com.belvitec.qjp.pelnovel.order.OrderPayActivity
import com.belvitec.qjp.pelnovel.widget.CountDownTextView

/**
 * 倒计时结束
 */
class CountDownFinishListener constructor(
    private val activity: OrderPayActivity
) : CountDownTextView.CountDownFinishListener {
    override fun onCountDownFinished() {
        activity.finish()
    }
}
