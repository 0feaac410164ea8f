/*
 * Supplies two helpers for analytics data collection: a permission check that picks its API by SDK
 * level, and a lookup that turns an MCC+MNC code into a carrier display name. The lookup checks a
 * static in-memory table first, then a JSON asset keyed by code. Whatever it resolves is written
 * back into the same table, so later calls for that code skip the asset read.
 */
package com.garrarel.analytics.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GrowthDataUtils {
    /**
     * Seeded with codes under the 460 prefix. operatorToCarrier adds entries at runtime, so the
     * table grows with each new code it looks up.
     */
    private static final Map<String, String> sCarrierMap = new HashMap<String, String>() {
        {
            put("46000", "中国移动");
            put("46002", "中国移动");
            put("46007", "中国移动");
            put("46008", "中国移动");
            put("46001", "中国联通");
            put("46006", "中国联通");
            put("46009", "中国联通");
            put("46003", "中国电信");
            put("46005", "中国电信");
            put("46011", "中国电信");
            put("46004", "中国卫通");
            put("46020", "中国铁通");
        }
    };

    /**
     * 检查权限
     */
    public static boolean checkPermission(Context context, String permission) {
        // Below API 23 permissions are granted at install, so the package manager's answer is
        // read; context.checkSelfPermission exists only from API 23.
        if (Build.VERSION.SDK_INT < 23) {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            return pm.checkPermission(permission, context.getApplicationContext().getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Falls back to the operator argument when the code is empty, is absent from the asset, or any
     * step throws.
     */
    public static String operatorToCarrier(Context context, String mcc_mnc, String operator) {
        try {
            if (TextUtils.isEmpty(mcc_mnc)) {
                return operator;
            }
            final Map<String, String> carrierMap = sCarrierMap;
            if (carrierMap.containsKey(mcc_mnc)) {
                return carrierMap.get(mcc_mnc);
            }
            String jsons = getJsonFromAssets("sa_mcc_mnc_mini.json", context);
            if (TextUtils.isEmpty(jsons)) {
                // An empty or unreadable asset caches the caller's operator for this code, so
                // later calls return it without reading the asset again.
                carrierMap.put(mcc_mnc, operator);
                return operator;
            }
            JSONObject json = new JSONObject(jsons);
            String carrier = !TextUtils.isEmpty(mcc_mnc) ? json.optString(mcc_mnc) : null;
            if (!TextUtils.isEmpty(carrier)) {
                carrierMap.put(mcc_mnc, carrier);
                return carrier;
            }
        } catch (Exception ignored) {
        }
        return operator;
    }

    /**
     * 读取assets中的json文件
     */
    private static String getJsonFromAssets(String fileName, Context context) {
        BufferedReader bf = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator, which JSON tolerates. A missing asset or a
                // read error returns whatever was read so far, possibly an empty string.
                stringBuilder.append(line);
            }
        } catch (IOException ignored) {
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException ignored) {
                }
            }
        }
        return stringBuilder.toString();
    }
}
