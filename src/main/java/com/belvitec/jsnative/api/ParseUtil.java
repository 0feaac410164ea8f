/*
 * Turns a JsResponseBody into JSON with one shared Gson, which by default leaves out null fields.
 */
package com.belvitec.jsnative.api;

import com.belvitec.jsnative.bean.JsResponseBody;
import com.google.gson.Gson;

public class ParseUtil {
    private static final Gson GSON = new Gson();

    public static String getResponse(JsResponseBody responseBody) {
        return GSON.toJson(responseBody);
    }
}
