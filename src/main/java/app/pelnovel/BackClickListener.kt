package app.pelnovel

import android.app.Activity
import android.view.View

/**
 * Toolbar back button: closes the screen.
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
