// Stand-in for the Brinotia upgrade SDK's AppUpgradeCallback (not on any registry); called on the main thread.
package com.brinotia.component.upgrade;

public abstract class AppUpgradeCallback {
    public abstract void onUpgrade(boolean isForceUpgrade, AppUpgradeResult.UpgradeInfo upgradeInfo);

    public void onNoUpgrade() {
    }

    public void onError(Throwable throwable) {
    }
}
