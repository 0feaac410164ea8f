/*
 * Parses a JSON array string into a list of the given type, reusing one shared Gson instance.
 */
package app.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class GsonUtils {

    public static Gson gson = new Gson();

    public static <T>ArrayList<T> parseList(String json, Class<T> type) {
        // Null or empty input gives null, not an empty list.
        if(TextUtils.isEmpty(json)){
            return null;
        }
        ArrayList<T> ts = new ArrayList<>();
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                T t = gson.fromJson(elem, type);
                ts.add(t);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return ts;
    }
}
