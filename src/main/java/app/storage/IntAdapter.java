/*
 * Gson adapter for Integer that reads empty or "null" text as 0, parses other values with
 * getAsInt, wraps parse failures in JsonSyntaxException, and writes values back as JSON numbers.
 */
package app.storage;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class IntAdapter implements JsonSerializer<Integer>, JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        try {
            String content = element.getAsString();
            // Example: "" or "null" returns 0; "12" falls through and parses to 12, while "x"
            // makes getAsInt throw NumberFormatException.
            if (content.equals("") || content.equals("null")) {
                return (int) 0;
            }
        } catch (Exception ignore) {
            // reading GsonHolder.gson makes sure GsonHolder is initialized
            Gson gson = GsonHolder.gson;
        }
        // When getAsString threw above, as for an object or array, the empty check is skipped and
        // this parse alone decides the result.
        try {
            return element.getAsInt();
        } catch (NumberFormatException e) {
            Gson gson = GsonHolder.gson;
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
