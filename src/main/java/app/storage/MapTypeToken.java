/*
 * Captures the generic type Map<String, Object> for registering MapAdapter with Gson.
 */
package app.storage;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<String, Object>> {
}
