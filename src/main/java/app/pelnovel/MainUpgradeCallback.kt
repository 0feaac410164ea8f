/*
 * Handles the result of an upgrade check for MainActivity. On an error, or when no update is
 * needed, it sets AppState's upgrade state to NOT_UPGRADE. Otherwise it asks UpdateManager to show
 * the update dialog, and the nested listener sets UPGRADE once that dialog returns.
 */
package app.pelnovel

import android.util.Log
import app.common.DebugFlags
import app.upgrade.DialogInfo
import app.upgrade.UpdateManager
import app.upgrade.UpgradeCallback
import app.upgrade.UpgradeDialogCallback
import com.belvitec.qjp.pelnovel.MainActivity
import com.belvitec.qjp.pelnovel.Upgrade

class MainUpgradeCallback(private val activity: MainActivity) : UpgradeCallback {

    override fun showError(code: Int, msg: String?, obj: Any?) {
        if (DebugFlags.enabled) {
            Log.d("checkUpgrade", "checkUpgrade failed")
        }
        AppState.setUpgradeState(Upgrade.NOT_UPGRADE)
    }

    override fun onUpgradeResult(needUpgrade: Boolean, updateInfo: DialogInfo?) {
        // A positive result that carries no DialogInfo is treated like no update, because the
        // dialog cannot be shown without that info.
        if (updateInfo == null || !needUpgrade) {
            if (DebugFlags.enabled) {
                Log.d("checkUpgrade", "checkUpgrade not need update")
            }
            AppState.setUpgradeState(Upgrade.NOT_UPGRADE)
            return
        }

        UpdateManager.getInstance().showUpdateDialog(activity, updateInfo, null, UpgradeAcceptedListener())
    }

    class UpgradeAcceptedListener : UpgradeDialogCallback {

        /**
         * yesUpgrade is not read, so any dialog result sets UPGRADE.
         */
        override fun onDialogResult(yesUpgrade: Boolean) {
            AppState.setUpgradeState(Upgrade.UPGRADE)
        }

    }
}
