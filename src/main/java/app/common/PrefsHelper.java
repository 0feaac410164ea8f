/*
 * Wraps the app's default SharedPreferences in a singleton. Holder builds it when INSTANCE is
 * first touched, reading AppGlobals.application, which must already be set by then.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.pelnovel.listener.AppGlobals;

public class PrefsHelper {

    public static class Holder {
        public static PrefsHelper INSTANCE = new PrefsHelper(AppGlobals.application);
    }

    public SharedPreferences prefs;
    private PrefsHelper(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        context.getApplicationContext();
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean  value) {
        // apply updates memory at once and writes to disk in the background, so an immediate
        // getBoolean sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

}
