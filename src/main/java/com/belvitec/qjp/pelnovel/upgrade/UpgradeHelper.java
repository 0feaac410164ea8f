/*
 * Converts AppUpgrade's upgrade info into VersionData and decides from elapsed time whether to
 * check for an update or show an update hint. The last check time is kept in a static field for
 * the life of the process, and the getters for stored times return 0.
 */
package com.belvitec.qjp.pelnovel.upgrade;

import android.content.Context;
import android.text.format.Formatter;

import com.brinotia.component.upgrade.AppUpgradeResult;
import com.belvitec.qjp.pelnovel.common.GlobalApp;

public class UpgradeHelper {
    static final String UPGRADE_KEY = "upgrade_key";

    private static final String PREF_UPGRADE = "pref.upgrade";
    private static final String KEY_LAST_CHECK_UPDATE_TIME = "key.lastCheckUpdateTime";
    private static final String KEY_LAST_UPDATE_HINT_TIME = "key.lastUpdateHintTime";
    /**
     * 6 * 60 * 60 * 1000 = 21,600,000 ms. int arithmetic is enough since this stays under
     * Integer.MAX_VALUE.
     */
    private static final long KEYBOARD_CHECK_UPDATE_INTERVAL =  6*60 * 60 * 1000; //检查更新间隔 6个小时
    /**
     * 30 * 60 * 1000 = 1,800,000 ms.
     */
    private static final long MIN_HINT_INTERVAL = 30L * 60L * 1000L; //弹窗间隔 30分钟

    /**
     * Returns null for null info. The file size is formatted for display, for example "12.34 MB".
     * isIgnore is 0 for a forced upgrade and 1 otherwise.
     */
    public static VersionData getVersionData(AppUpgradeResult.UpgradeInfo upgradeInfo, boolean isForce) {
        if (upgradeInfo == null) return null;

        VersionData versionData = new VersionData();
        versionData.setAppSize(Formatter.formatFileSize(GlobalApp.get(), upgradeInfo.fileSize));
        versionData.setDescription(upgradeInfo.updateMessage);
        versionData.setIsIgnore(isForce ? 0 : 1);
        versionData.setUrl(upgradeInfo.downloadUrl);
        versionData.setVersion(upgradeInfo.version);
        return versionData;
    }

    public static void saveLastUpdateHintTime(Context context, long time) {
    }

    public static long getLastUpdateHintTime(Context context) {
        return 0;
    }

    /**
     * True when the clock is earlier than the last hint time or more than 30 minutes have passed.
     * Since getLastUpdateHintTime returns 0, the elapsed time is the full current epoch time.
     */
    public static boolean shouldShowUpdateHint(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastUpdateHintTime = getLastUpdateHintTime(context);
        return currentTimeMillis < lastUpdateHintTime || (currentTimeMillis - lastUpdateHintTime) > MIN_HINT_INTERVAL;
    }

    private static long lastCheckUpdateTime = 0;

    public static void setLastCheckUpdateTime(Context context) {
        lastCheckUpdateTime= System.currentTimeMillis();
    }

    public static long getLastCheckUpdateTime(Context context) {
        return 0;
    }

    /**
     * Loads the stored time only while the static field is still 0. It returns true when the clock
     * is earlier than the last check or at least 6 hours have passed. Exactly 6 hours counts,
     * unlike the strict check in shouldShowUpdateHint.
     */
    public static boolean shouldCheckUpdate(Context context) {
       if (lastCheckUpdateTime == 0){
           lastCheckUpdateTime = getLastCheckUpdateTime(context);
       }
        return System.currentTimeMillis() < lastCheckUpdateTime || (System.currentTimeMillis() - lastCheckUpdateTime) >= KEYBOARD_CHECK_UPDATE_INTERVAL;
    }
}
