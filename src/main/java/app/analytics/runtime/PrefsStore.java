/*
 * Holds one shared SharedPreferences file and its editor, created on first use from the
 * application context. It stores arbitrary objects as Base64 text of their Java serialization.
 */
package app.analytics.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

public abstract class PrefsStore {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static void ensureInitialized() {
        // Both are built together, so a null in either one rebuilds the pair.
        if (prefs == null || editor == null) {
            prefs = AppContextProvider.getContext().getSharedPreferences("com.growth.analytics", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }

    public static <T> boolean putObject(String name, T object) {
        try {
            ensureInitialized();

            // A null object is stored as an empty string, which readers such as EventCache treat
            // as nothing saved.
            if (object == null) {
                // 如果对象为空
                editor.putString(name, "");
                editor.apply();
            } else {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                // Any throwable, for example from a non-Serializable object, is caught below and
                // reported as false; apply writes asynchronously.
                oos.writeObject(object);
                String string = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                editor.putString(name, string);
                editor.apply();
            }

            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
