/*
 * Handles the two outcomes of the splash protocol dialog. onShow closes the dialog and finishes
 * SplashActivity, while onHide closes it, continues startup and records that the policy was shown.
 */
package app.pelnovel

import app.common.PrefsHelper
import app.dialog.DefaultSourceListener
import app.dialog.ProtocolDialog
import com.belvitec.qjp.pelnovel.SplashActivity

class PolicyDialogListener(private val dialog: ProtocolDialog,
                           private val activity: SplashActivity) : DefaultSourceListener() {

    override fun onShow() {
        dialog.cancel()
        activity.finish()
    }

    override fun onHide() {
        dialog.cancel()
        activity.initInnoAndHome()

        // apply writes the flag asynchronously, after startup has already been started.
        PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("key_policy_showed", true).apply()

    }

}
