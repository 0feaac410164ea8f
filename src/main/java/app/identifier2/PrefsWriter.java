/*
 * Stores a string under the given key in the private android_identifier preferences file.
 */
package app.identifier2;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsWriter {

    public static boolean saveString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("android_identifier", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, so the true returned means the value is queued, not
        // yet persisted.
        editor.apply();
        return true;
    }
}
