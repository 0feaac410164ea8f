// Stand-in for the Inno device-id SDK's InnoMain (not on any registry): ids are random per install, kept in
// SharedPreferences; it reports nothing to any server.
package com.inno.innosdk.pb;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class InnoMain {
    /** What startInno calls when the ids are ready. */
    public interface Listener {
        void onInitDone(String tuid);
    }

    static final Map<String, String> values = new ConcurrentHashMap<>();

    public static void setValueMap(String key, String value) {
        values.put(key, value == null ? "" : value);
    }

    public static void startInno(Application application, String cid, Option option, Listener listener) {
        String tuid = loadTuid(application);
        if (listener != null) {
            listener.onInitDone(tuid);
        }
    }

    public static String loadTuid(Context context) {
        return id(context, "tuid");
    }

    public static String loadInfo(Context context) {
        return id(context, "tk");
    }

    public static InnoValue getInnoValue(Context context) {
        return new InnoValue(id(context, "tk"), id(context, "seed"));
    }

    private static synchronized String id(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("inno_sdk", Context.MODE_PRIVATE);
        String id = sp.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(key, id).apply();
        }
        return id;
    }
}
