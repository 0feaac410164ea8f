/*
 * Fills the shared CoreConstant fields from the init config and from the device. Also holds the
 * common event properties and the dynamic-properties provider that GrowthDataApi sets. Both stores
 * are plain static fields with no locking, so the last setter wins.
 */
package com.garrarel.analytics.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garrarel.analytics.CoreConstant;
import com.garrarel.analytics.GrowthDynamicProperties;
import com.garrarel.analytics.GrowthInitConfig;
import com.garrarel.analytics.util.DeviceUtils;
import com.garrarel.analytics.util.InnoMainUtils;
import com.garrarel.analytics.util.OaidHelper;

import org.json.JSONObject;

public class CommonParamHelper {

    /**
     * The getter returns this object as-is, so callers that put or remove keys change it directly;
     * null means no common properties are set.
     */
    private static JSONObject eventCommonProperties;
    private static GrowthDynamicProperties growthDynamicProperties;

    public static void initParamWithConfig(GrowthInitConfig config) {
        if (config != null) {
            CoreConstant.APP_KEY = config.getAppKey();
            CoreConstant.APP_SECRET = config.getAppSecret();
            CoreConstant.DTU = config.getDtu();
        }
    }

    public static void initDeviceParam(Context context) {

        // One try covers every step, so the first throw stops the rest: if getIMEI throws,
        // ANDROID_ID and OAID keep their previous values and the InnoMainUtils call is skipped.
        try {
            PackageManager packageManager = context.getPackageManager();
            // A null PackageManager or package info leaves the version fields untouched instead of
            // failing.
            PackageInfo packageInfo = packageManager == null ? null : packageManager.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                CoreConstant.APP_VERSION_NAME = packageInfo.versionName;
                CoreConstant.APP_VERSION_CODE = packageInfo.versionCode;
            }
            CoreConstant.OS_VERSION = Build.VERSION.RELEASE;
            CoreConstant.BRAND = Build.BRAND;
            CoreConstant.MODEL = Build.MODEL;
            CoreConstant.PROVIDER = DeviceUtils.getCarrier(context);
            CoreConstant.SCREEN_HEIGHT = context.getResources().getDisplayMetrics().heightPixels;
            CoreConstant.SCREEN_WIDTH = context.getResources().getDisplayMetrics().widthPixels;
            CoreConstant.IMEI = DeviceUtils.getIMEI(context);
            CoreConstant.ANDROID_ID = DeviceUtils.getAndroidID(context);
            CoreConstant.OAID = OaidHelper.getOAID(context);
            InnoMainUtils.fillTkidTuid(context);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static JSONObject getEventCommonProperties() {
        return eventCommonProperties;
    }

    public static void setEventCommonProperties(JSONObject eventCommonProperties) {
        CommonParamHelper.eventCommonProperties = eventCommonProperties;
    }

    public static void setDynamicProperties(GrowthDynamicProperties growthDynamicProperties) {
        CommonParamHelper.growthDynamicProperties = growthDynamicProperties;
    }

    public static JSONObject getDynamicProperties() {
        // Asks the provider on each call, so the result reflects its current state; returns null
        // when no provider is set.
        if (growthDynamicProperties != null) {
            return growthDynamicProperties.getDynamicProperties();
        }
        return null;
    }


}
