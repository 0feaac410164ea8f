/*
 * Turns a JSON tree into plain Java values for Gson's Map<String, Object> deserialization.
 * toJavaObject recurses through arrays into ArrayList, objects into LinkedTreeMap, and primitives
 * into Boolean, String, Long or Double. deserialize then casts the top-level result to a map.
 */
package app.storage;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapAdapter implements JsonDeserializer<Map<String, Object>> {

    public Object toJavaObject(JsonElement element) {
        // Recursion depth follows the JSON nesting, and each array element and object value is
        // converted by the same rules.
        if (element.isJsonArray()) {
            List<Object> lst = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                lst.add(toJavaObject(item));
            }
            return lst;
        } else if (element.isJsonObject()) {
            // LinkedTreeMap iterates in insertion order, so keys keep the order they had in the
            // JSON object.
            Map<String, Object> map = new LinkedTreeMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toJavaObject(entry.getValue()));
            }
            return map;
        } else if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            } else if (primitive.isString()) {
                return primitive.getAsString();
            } else if (primitive.isNumber()) {
                // Example: 3.0 equals its longValue 3, so it returns 3L. For 2.5, the value 2.5
                // differs from longValue 2, so it returns 2.5.
                Number num = primitive.getAsNumber();
                // whole numbers become Long, all others Double
                if (num.doubleValue() == num.longValue())
                    return num.longValue();
                else {
                    return num.doubleValue();
                }
            }
        }
        // JSON null, and any primitive that none of the branches match, yields null.
        return null;
    }

    @Override
    public Map<String, Object> deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        // A JSON object becomes a map; a top-level array fails this cast with ClassCastException,
        // and JSON null returns null.
        return (Map<String, Object>) toJavaObject(element);
    }
}
