/*
 * Handles the two outcomes of an upgrade check for SettingActivity. It shows either an error
 * toast, the update dialog or an up-to-date toast, and after any outcome it clears the activity's
 * upgradeChecking flag.
 */
package app.account.view

import app.pelnovel.listener.AppGlobals
import app.upgrade.DialogInfo
import app.upgrade.UpdateManager
import app.upgrade.UpgradeCallback
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.me.SettingActivity

/**
 * 升级回调
 */
class AppUpdateCallback(val activity: SettingActivity) : UpgradeCallback {
    override fun showError(code: Int, msg: String?, ext: Any?) {
        AppUtils.showToast(AppGlobals.application, msg)
        activity.upgradeChecking = false
    }

    override fun onUpgradeResult(hasUpgrade: Boolean, data: DialogInfo?) {
        // The dialog needs both a true hasUpgrade and non-null data; true with null data still
        // shows the up-to-date toast.
        if (data != null && hasUpgrade) {
            UpdateManager.getInstance().showUpdateDialog(activity, data, null, null)
        } else {
            AppUtils.showToast(AppGlobals.application, "已经是最新版本")
        }
        activity.upgradeChecking = false
    }
}
