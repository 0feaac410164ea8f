/*
 * Turns the upgrade component's outcomes into UpgradeCallback calls. An error becomes code 1 with
 * a fixed network-failure message, no upgrade becomes onUpgradeResult(false, null), and an upgrade
 * becomes onUpgradeResult(true, info). With a null callback nothing is forwarded.
 */
package app.upgrade;

import android.text.format.Formatter;

import app.pelnovel.listener.AppGlobals;

import com.brinotia.component.upgrade.AppUpgradeCallback;
import com.brinotia.component.upgrade.AppUpgradeResult;

/*
* Function : passes the upgrade check results on to an UpgradeCallback
* */
public class UpgradeCallbackAdapter extends AppUpgradeCallback {

    public final UpgradeCallback callback;

    public UpgradeCallbackAdapter(UpdateManager manager, UpgradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        UpgradeCallback listener = callback;
        if (listener != null) {
            listener.showError(1, "网络请求失败", null);
        }
    }

    @Override
    public void onNoUpgrade() {
        super.onNoUpgrade();
        UpgradeCallback listener = callback;
        if (listener != null) {
            listener.onUpgradeResult(false, null);
        }
    }

    @Override
    public void onUpgrade(boolean forceUpdate, AppUpgradeResult.UpgradeInfo upgradeInfo) {
        DialogInfo dialogInfo = null;
        if (this.callback != null) {
            // A null upgradeInfo still reports true, but with null info, so receivers must check
            // the info before reading its fields.
            if (upgradeInfo != null) {
                dialogInfo = new DialogInfo();
                // type: zero for force update, one for not
                dialogInfo.fileSize = Formatter.formatFileSize(AppGlobals.application, upgradeInfo.fileSize);
                dialogInfo.updateMessage = upgradeInfo.updateMessage;
                // showUpdateDialog tests type == 0, so a forced upgrade hides its cancel button
                // there.
                dialogInfo.type = (forceUpdate ? 0 : 1);
                dialogInfo.downloadUrl = upgradeInfo.downloadUrl;
                dialogInfo.version = upgradeInfo.version;
            }
            callback.onUpgradeResult(true, dialogInfo);
        }
    }

}
