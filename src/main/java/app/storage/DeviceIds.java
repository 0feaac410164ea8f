/*
 * Supplies device identifiers: a random id persisted under "key_uuid", the system ANDROID_ID, and
 * the telephony device id cached in a static field. getOrCreateUuid reads through SpMmkvHelper. On
 * first use it writes either through the MmkvStore singleton or straight to SharedPreferences,
 * depending on the "switch_sp_to_mmkv" flag in the default mmkv store. getImei fills its cache
 * only when READ_PHONE_STATE is granted.
 */
package app.storage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.UUID;

public class DeviceIds {


    /**
     * Cache for getImei; while it is empty or null, the lookup runs again on the next call.
     */
    public static String imei;

    /**
     * Returns the stored uuid; when none is stored yet, saves a new random one and returns it.
     *
     * @param context context
     * @return uuid
     */
    public static String getOrCreateUuid(Context context) {
        // The 36-character random UUID loses its four hyphens, leaving 32 hex characters; it is
        // built on every call but kept only when nothing is stored yet.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        // With an empty default, a missing key and an empty stored string are treated alike, and
        // both lead to a new id being saved.
        String temp = (String) SpMmkvHelper.getValue(context, "key_uuid", "");

        if (TextUtils.isEmpty(temp)) {
            // stores the value by its runtime type, in mmkv or in SharedPreferences
            if (uuid != null) {
                String simpleName = uuid.getClass().getSimpleName();
                if (String.class.getSimpleName().equals(simpleName)) {
                    // The SharedPreferences file is named by getStoreName(""), while the mmkv path
                    // passes that result through getStoreName once more.
                    String name = SpMmkvHelper.getStoreName("");
                    MmkvStore store = MmkvStore.SingletonHolder.instance;
                    // When the default mmkv store has "switch_sp_to_mmkv" set, existing
                    // preferences are first migrated via SpMmkvHelper.migrateToMmkv, then the id
                    // is written to mmkv and also passed to SpMmkvHelper.putToSp.
                    if (store.defaultStore.getBoolean("switch_sp_to_mmkv", false)) {
                        SpMmkvHelper.migrateToMmkv(context, SpMmkvHelper.getStoreName(name));
                        store.getStore(SpMmkvHelper.getStoreName(name)).putString("key_uuid", uuid);
                        SpMmkvHelper.putToSp(context, SpMmkvHelper.getStoreName(name), "key_uuid", uuid);
                    } else {
                        store.getBoolean("qtt_mmkv_settings", name + "has_sp2mmkv", false);
                        // Without the flag, the id goes to SharedPreferences in private mode (0);
                        // apply writes asynchronously, so the value is visible in memory at once
                        // but may reach disk later.
                        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
                        editor.putString("key_uuid", uuid);
                        editor.apply();
                    }
                } else if (Integer.class.getSimpleName().equals(simpleName)) {
                    String name = SpMmkvHelper.getStoreName("");
                    int intValue = (Integer) (Object) uuid;
                    MmkvStore store = MmkvStore.SingletonHolder.instance;
                    if (store.defaultStore.getBoolean("switch_sp_to_mmkv", false)) {
                        SpMmkvHelper.migrateToMmkv(context, SpMmkvHelper.getStoreName(name));
                        store.getStore(SpMmkvHelper.getStoreName(name)).putInt("key_uuid", intValue);
                        SpMmkvHelper.putToSp(context, SpMmkvHelper.getStoreName(name), "key_uuid", intValue);
                    } else {
                        store.getBoolean("qtt_mmkv_settings", name + "has_sp2mmkv", false);
                        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
                        editor.putInt("key_uuid", intValue);
                        editor.apply();
                    }
                } else if (Boolean.class.getSimpleName().equals(simpleName)) {
                    String name = SpMmkvHelper.getStoreName("");
                    boolean booleanValue = (Boolean) (Object) uuid;
                    MmkvStore store = MmkvStore.SingletonHolder.instance;
                    if (store.defaultStore.getBoolean("switch_sp_to_mmkv", false)) {
                        SpMmkvHelper.migrateToMmkv(context, SpMmkvHelper.getStoreName(name));
                        store.putBoolean(SpMmkvHelper.getStoreName(name), "key_uuid", booleanValue);
                        SpMmkvHelper.putToSp(context, SpMmkvHelper.getStoreName(name), "key_uuid", booleanValue);
                    } else {
                        store.getBoolean("qtt_mmkv_settings", name + "has_sp2mmkv", false);
                        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
                        editor.putBoolean("key_uuid", booleanValue);
                        editor.apply();
                    }
                } else if (Float.class.getSimpleName().equals(simpleName)) {
                    SpMmkvHelper.putFloat(context, SpMmkvHelper.getStoreName(""), "key_uuid", (Float) (Object) uuid);
                } else if (Double.class.getSimpleName().equals(simpleName)) {
                    SpMmkvHelper.putFloat(context, SpMmkvHelper.getStoreName(""), "key_uuid", Float.parseFloat(uuid));
                } else if (Long.class.getSimpleName().equals(simpleName)) {
                    String name = SpMmkvHelper.getStoreName("");
                    long longValue = (Long) (Object) uuid;
                    MmkvStore store = MmkvStore.SingletonHolder.instance;
                    if (store.defaultStore.getBoolean("switch_sp_to_mmkv", false)) {
                        SpMmkvHelper.migrateToMmkv(context, SpMmkvHelper.getStoreName(name));
                        store.getStore(SpMmkvHelper.getStoreName(name)).putLong("key_uuid", longValue);
                        SpMmkvHelper.putToSp(context, SpMmkvHelper.getStoreName(name), "key_uuid", longValue);
                    } else {
                        store.getBoolean("qtt_mmkv_settings", name + "has_sp2mmkv", false);
                        SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
                        editor.putLong("key_uuid", longValue);
                        editor.apply();
                    }
                }
            }
        } else {
            uuid = temp;
        }

        return uuid;
    }


    /**
     * Returns ANDROID_ID as text, or the empty string if the lookup throws; string concatenation
     * turns a null result into the text "null".
     */
    public static String getAndroidId(Context context) {
        String deviceId = "";
        try {
            deviceId += "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }


    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        // TelephonyManager is queried only while the cache is empty, so a permission granted later
        // is still picked up on a later call.
        if (TextUtils.isEmpty(imei)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Without READ_PHONE_STATE nothing is read and the cache stays empty; exceptions
                // from the system service are printed and swallowed.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    imei = telephonyManager.getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Null, from getDeviceId or an unset cache, becomes the empty string, so this method
        // returns a non-null string.
        if (imei == null) {
            imei = "";
        }
        return imei;
    }
}
