// Stand-in for the Brinotia push SDK's token store (not on any registry): SharedPreferences "brinotia_push".
package com.brinotia.innotechpush.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinotia.innotechpush.bean.ClientLogConfig;

public class TokenUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("brinotia_push", Context.MODE_PRIVATE);
    }

    public static String getGuid(Context context) {
        return prefs(context).getString("guid", null);
    }

    public static void saveGuid(Context context, String guid) {
        prefs(context).edit().putString("guid", guid).apply();
    }

    public static void saveLogConfig(Context context, ClientLogConfig config) {
        prefs(context).edit().putString("log_open", config.getLog_open()).putString("log_url", config.getLog_url()).apply();
    }
}
