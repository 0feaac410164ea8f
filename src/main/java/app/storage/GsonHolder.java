/*
 * Builds one shared Gson in a static initializer, registering IntAdapter, DoubleAdapter and
 * LongAdapter for both boxed and primitive int, double and long, and MapAdapter for Map<String,
 * Object> through MapTypeToken's type.
 */
package app.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonHolder {
    public static Gson gson;

    static {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(Integer.class, new IntAdapter())
                    .registerTypeAdapter(int.class, new IntAdapter())
                    .registerTypeAdapter(Double.class, new DoubleAdapter())
                    .registerTypeAdapter(double.class, new DoubleAdapter())
                    .registerTypeAdapter(Long.class, new LongAdapter())
                    .registerTypeAdapter(long.class, new LongAdapter())
                    .registerTypeAdapter(new MapTypeToken().getType(), new MapAdapter())
                    .create();
        }
    }
}
