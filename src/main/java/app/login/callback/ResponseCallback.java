/*
 * Turns the text of a JSON reply into a result for the AuthCallback. A non-zero errcode, or any
 * parse failure, ends in onError. Otherwise each top-level field becomes a string entry and the
 * map goes to onAuthSuccess.
 */
package app.login.callback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads a JSON reply into a string map for the AuthCallback; a reply carrying an errcode goes to onError.
 */
public class ResponseCallback {
    public final AuthCallback callback;

    public ResponseCallback(AuthCallback callback) {
        this.callback = callback;
    }

    public void onResponse(String body) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(body);
            // A missing errcode, or errcode 0, counts as success. For example
            // {"errcode":40029,"errmsg":"x"} reports "errcode=40029 errmsg=x".
            if (json.has("errcode") && json.optInt("errcode") != 0) {
                callback.onError("errcode=" + json.opt("errcode") + " errmsg=" + json.optString("errmsg"));
                return;
            }
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString gives nested objects and arrays as their JSON text, so every value in
                // the map is a string.
                map.put(key, json.optString(key));
            }
        } catch (Exception e) {
            // getMessage can be null, and String.valueOf then passes the text "null".
            callback.onError(String.valueOf(e.getMessage()));
            return;
        }
        // This runs outside the try, so an exception thrown by onAuthSuccess is not turned into an
        // onError call.
        callback.onAuthSuccess(map);
    }

    public void onFailure(String msg) {
        callback.onError(msg);
    }
}
