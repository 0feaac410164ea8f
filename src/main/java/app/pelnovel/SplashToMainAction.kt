/*
 * Starts MainActivity with the splash activity's push data under intent_data, then finishes the
 * splash screen so that back does not return to it.
 */
package app.pelnovel

import android.content.Intent
import com.belvitec.qjp.pelnovel.MainActivity
import com.belvitec.qjp.pelnovel.SplashActivity

class SplashToMainAction(private val activity: SplashActivity) : () -> Unit {

    override fun invoke() {
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .putExtra("intent_data", activity.pushData)
        )
        activity.finish()
    }
}
