/*
 * Gson uses this adapter through FACTORY for targets declared as Object. read walks the JSON
 * recursively into lists, insertion-ordered maps, strings, booleans and numbers, and write defers
 * to the adapter of the value's runtime class.
 */
package com.belvitec.jsnative.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Reads untyped params (Object) as maps/lists, keeping whole numbers as Long instead of Double. */
public class RequestTypeAdapter extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null for every other type lets Gson fall through to its other factories.
            return type.getRawType() == Object.class ? (TypeAdapter<T>) new RequestTypeAdapter(gson) : null;
        }
    };
    private final Gson gson;

    RequestTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) list.add(read(in));
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) map.put(in.nextName(), read(in));
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                double d = in.nextDouble();
                // 3.0 becomes the Long 3, 2.5 stays a Double, and 1e20 stays a Double because its
                // magnitude is not below Long.MAX_VALUE. Numbers are read as double first, so
                // integers past 2^53 lose precision.
                return d == Math.rint(d) && Math.abs(d) < Long.MAX_VALUE ? (Object) (long) d : d;
            case BOOLEAN:
                return in.nextBoolean();
            default:
                // Only a NULL token is expected here; nextNull throws IllegalStateException for
                // any other.
                in.nextNull();
                return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, Object value) throws IOException {
        // A bare Object is written as null, because asking this Gson for Object's adapter would
        // return this adapter again and recurse.
        if (value == null || value.getClass() == Object.class) out.nullValue();
        else gson.getAdapter((Class<Object>) value.getClass()).write(out, value);
    }
}
