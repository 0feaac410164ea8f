/*
 * Reads the app's version from the package manager, and the app key and report URL from
 * TrackerConfig's provider. Each value is read at the moment of the call, not cached.
 */
package com.norvarel.platform.datatracker.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.datatracker.TrackerConfig;

import java.util.HashMap;

/** The app's version and the trackers' report URL and request params, taken from the provider. */
public class TrackerUtils {
    public static UrlConfig getUrlConfig() {
        // A new UrlConfig on each call; it holds no state and reads the URL from the provider when
        // asked.
        return new UrlConfig();
    }

    public static String getAppVersion() {
        PackageInfo info = packageInfo();
        // An empty string when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    public static String getAppSubversion() {
        PackageInfo info = packageInfo();
        // The version code as text, so 57 becomes "57".
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /** Request params sent with a batch: the provider's app key and the batch's version. */
    public static HashMap<String, String> buildCommonParams(String versionCode, String versionName) {
        HashMap<String, String> params = new HashMap<>();
        // The app key is read from the provider again for each batch.
        params.put("appkey", TrackerConfig.getInstance().getProvider().getAppKey());
        params.put("app_version", versionName);
        params.put("app_subversion", versionCode);
        return params;
    }

    static PackageInfo packageInfo() {
        try {
            Context context = TrackerConfig.getInstance().context;
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            // Any failure, including a missing context, gives null, which both version getters
            // turn into empty strings.
            return null;
        }
    }

    public static class UrlConfig {
        public String getReportUrl() {
            return TrackerConfig.getInstance().getProvider().getReportUrl();
        }
    }
}
