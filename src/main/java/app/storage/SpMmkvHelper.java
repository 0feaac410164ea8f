/*
 * Reads and writes typed preference values through either MmkvStore or Android SharedPreferences,
 * choosing on each call by the "switch_sp_to_mmkv" flag in the default MMKV store. When the flag
 * is on, each access first imports the named SharedPreferences file once into an MMKV store of the
 * same name, and the "qtt_mmkv_settings" store records that the import is done. An empty or null
 * file name maps to "qk_app" everywhere through getStoreName. Float writes on the MMKV path are
 * also copied back to SharedPreferences on a background thread, unless "switch_setbackup" is set
 * in the settings store.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpMmkvHelper {

    /**
     * A single monitor for every store name, so imports of different files never run at the same
     * time.
     */
    public static Object LOCK = new Object();

    public static void migrateToMmkv(Context context, String spName) {
        // The unlocked check avoids the lock once a store is marked. The check is repeated inside
        // because another thread may have finished the import while this one waited.
        if (!needsMigration(spName))
            return;

        // Double-checked locking
        synchronized (LOCK) {
            if(!needsMigration(spName)) return;
            // The marker key is the store name followed by has_sp2mmkv, for example
            // "qk_apphas_sp2mmkv". It is set only after the import returns, so an import that
            // throws is attempted again on the next access.
            String mmkvKey = getStoreName(spName) + "has_sp2mmkv";
            SharedPreferences sp = context.getSharedPreferences(getStoreName(spName), Context.MODE_PRIVATE);
            MmkvStore.SingletonHolder.instance
                    .getStore(getStoreName(spName))
                    .importFromSharedPreferences(sp);
            MmkvStore.SingletonHolder.instance
                    .getStore("qtt_mmkv_settings")
                    .putBoolean(mmkvKey, true);
        }
    }

    public static float getFloat(Context context, String spName, String key, float defaultValue) {
        // The switch is read on every call, so changing it moves the next read to the other
        // backing store.
        if (MmkvStore.SingletonHolder.instance.defaultStore.getBoolean("switch_sp_to_mmkv", false)) {
            migrateToMmkv(context, getStoreName(spName));
            return MmkvStore.SingletonHolder.instance.getStore(getStoreName(spName)).getFloat(key, defaultValue);
        } else {
            String mmkvKey = spName + "has_sp2mmkv";
            // The migration flag is read, but the value is not used
            MmkvStore.SingletonHolder.instance.getBoolean("qtt_mmkv_settings", mmkvKey, false);
            return context.getSharedPreferences(spName, Context.MODE_PRIVATE)
                    .getFloat(key, defaultValue);
        }
    }

    /**
     * Dispatches on the runtime class of defValue, so the default sets both the type that is read
     * and the type that is returned. A null context or default returns the default unchanged, and
     * an unhandled class such as Short also returns the default with no lookup. Every branch reads
     * the "qk_app" store, because the name passed in is always empty.
     */
    public static Object getValue(Context context, String key, Object defValue) {
        if (context == null || defValue == null)
            return defValue;

        Object val = defValue;
        String valClass = defValue.getClass().getSimpleName();
        if (String.class.getSimpleName().equals(valClass)) {
            String spName = getStoreName("");
            String defaultString = (String) defValue;
            MmkvStore store = MmkvStore.SingletonHolder.instance;
            if (store.defaultStore.getBoolean("switch_sp_to_mmkv", false)) {
                migrateToMmkv(context, getStoreName(spName));
                val = store.getStore(getStoreName(spName)).getString(key, defaultString);
            } else {
                store.getBoolean("qtt_mmkv_settings", spName + "has_sp2mmkv", false);
                val = context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defaultString);
            }
        } else if (Integer.class.getSimpleName().equals(valClass)) {
            String spName = getStoreName("");
            int defaultInt = (Integer) defValue;
            MmkvStore store = MmkvStore.SingletonHolder.instance;
            int intValue;
            if (store.defaultStore.getBoolean("switch_sp_to_mmkv", false)) {
                migrateToMmkv(context, getStoreName(spName));
                intValue = store.getStore(getStoreName(spName)).getInt(key, defaultInt);
            } else {
                store.getBoolean("qtt_mmkv_settings", spName + "has_sp2mmkv", false);
                intValue = context.getSharedPreferences(spName, Context.MODE_PRIVATE).getInt(key, defaultInt);
            }
            val = intValue;
        } else if (Boolean.class.getSimpleName().equals(valClass)) {
            String spName = getStoreName("");
            boolean defaultBoolean = (Boolean) defValue;
            MmkvStore store = MmkvStore.SingletonHolder.instance;
            boolean booleanValue;
            if (store.defaultStore.getBoolean("switch_sp_to_mmkv", false)) {
                migrateToMmkv(context, getStoreName(spName));
                booleanValue = store.getBoolean(getStoreName(spName), key, defaultBoolean);
            } else {
                store.getBoolean("qtt_mmkv_settings", spName + "has_sp2mmkv", false);
                booleanValue = context.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defaultBoolean);
            }
            val = booleanValue;
        } else if (Float.class.getSimpleName().equals(valClass)) {
            val = getFloat(context, getStoreName(""), key, (Float) defValue);
        } else if (Double.class.getSimpleName().equals(valClass)) {
            // Doubles are read as floats through string conversions. A default of 0.1 becomes
            // "0.1", then 0.1f, and comes back as "0.1" and then 0.1, so only float precision
            // survives a round trip.
            val = Double.parseDouble(String.valueOf(getFloat(context, getStoreName(""), key, Float.parseFloat(String.valueOf(defValue)))));
        } else if (Long.class.getSimpleName().equals(valClass)) {
            String spName = getStoreName("");
            long defaultLong = (Long) defValue;
            MmkvStore store = MmkvStore.SingletonHolder.instance;
            long longValue;
            if (store.defaultStore.getBoolean("switch_sp_to_mmkv", false)) {
                migrateToMmkv(context, getStoreName(spName));
                longValue = store.getStore(getStoreName(spName)).getLong(key, defaultLong);
            } else {
                store.getBoolean("qtt_mmkv_settings", spName + "has_sp2mmkv", false);
                longValue = context.getSharedPreferences(spName, Context.MODE_PRIVATE).getLong(key, defaultLong);
            }
            val = longValue;
        }
        return val;
    }


    /**
     * On the MMKV path the value is written to MMKV on the calling thread and then queued for
     * SharedPreferences through putToSp. On the other path it goes to SharedPreferences only,
     * through apply. The method returns true in both cases.
     */
    public static boolean putFloat(Context context, String spName, String key, float value) {
        if (MmkvStore.SingletonHolder.instance.defaultStore.getBoolean("switch_sp_to_mmkv", false)) {
            migrateToMmkv(context, getStoreName(spName));
            MmkvStore.SingletonHolder.instance.getStore(getStoreName(spName)).putFloat(key, value);
            putToSp(context, getStoreName(spName), key, value);
        } else {
            String mmkvKey = spName + "has_sp2mmkv";
            MmkvStore.SingletonHolder.instance.getBoolean("qtt_mmkv_settings", mmkvKey, false);
            SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
            editor.putFloat(key, value);
            editor.apply();
        }
        return true;
    }


    public static class ExecutorHolder {
        /**
         * A single worker thread runs the backup writes one at a time, in the order they were
         * submitted.
         */
        public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    }


    /**
     * sp数据备份到sp工具
     */
    public static void putToSp(Context context, final String spName, final String key, final Object value) {
        // With the backup switch on, nothing is written to SharedPreferences
        boolean bSwitchOpen = MmkvStore.SingletonHolder.instance.getStore("qtt_mmkv_settings").getBoolean("switch_setbackup", false);
        if (bSwitchOpen) return;

        // Only the application context is captured, so the queued task does not keep the caller's
        // context, such as an Activity, alive.
        final Context appContext = context.getApplicationContext();
        ExecutorHolder.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Context context = appContext;
                String spName1 = getStoreName(spName);
                String key1 = key;
                Object value1 = value;
                // A null value or key is dropped inside the task without any report.
                if (context != null && value1 != null && key1 != null) {
                    String valClass = value1.getClass().getSimpleName();
                    SharedPreferences.Editor editor = context.getSharedPreferences(getStoreName(spName1), Context.MODE_PRIVATE).edit();
                    if (String.class.getSimpleName().equals(valClass)) {
                        editor.putString(key1, (String) value1);
                    } else if (Integer.class.getSimpleName().equals(valClass)) {
                        editor.putInt(key1, (int) value1);
                    } else if (Boolean.class.getSimpleName().equals(valClass)) {
                        editor.putBoolean(key1, (boolean) value1);
                    } else if (Float.class.getSimpleName().equals(valClass)) {
                        editor.putFloat(key1, (float) value1);
                    } else if (Double.class.getSimpleName().equals(valClass)) {
                        // A Double is stored as a float through its string form, the same way
                        // getValue reads it back.
                        editor.putFloat(key1, Float.parseFloat(String.valueOf(value1)));
                    } else if (Long.class.getSimpleName().equals(valClass)) {
                        editor.putLong(key1, (long) value1);
                    }

                    // A value of any other class reaches apply with no change queued.
                    editor.apply();
                }
            }
        });
    }


    /**
     * A store counts as migrated if either marker is set: spName+"has_sp2mmkv" in the settings
     * store, or a "has_sp2mmkv" key inside the target store itself. The callers shown pass names
     * already run through getStoreName, so both checks and migrateToMmkv's marker refer to the
     * same store name.
     */
    public static boolean needsMigration(String spName) {
        String mmkvKey = spName + "has_sp2mmkv";
        boolean has2mmkv = MmkvStore.SingletonHolder.instance.getStore("qtt_mmkv_settings").getBoolean(mmkvKey, false);
        boolean has2mmkv2 = MmkvStore.SingletonHolder.instance.getBoolean(getStoreName(spName), "has_sp2mmkv", false);
        return !has2mmkv && !has2mmkv2;
    }


    public static String getStoreName(String spName) {
        // Null also maps to "qk_app", because TextUtils.isEmpty treats null as empty.
        return TextUtils.isEmpty(spName) ? "qk_app" : spName;
    }
}
