// Stand-in for the Brinotia push SDK's reply parser (not on any registry): reads {code, data}, data as the
// class named (skipped when none is named); an unreadable reply gets code -1.
package com.brinotia.innotechpush.utils;

import com.brinotia.innotechpush.bean.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class DataAnalysis<T> {
    @SuppressWarnings("unchecked")
    public BaseResponse<T> analysisData(String body, String className) {
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            JsonElement data = json.get("data");
            boolean read = className != null && data != null && !data.isJsonNull();
            return new BaseResponse<>(json.get("code").getAsInt(), read ? (T) new Gson().fromJson(data, Class.forName(className)) : null);
        } catch (Exception e) {
            return new BaseResponse<>(-1, null);
        }
    }
}
