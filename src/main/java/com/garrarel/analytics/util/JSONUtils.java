/*
 * Wraps JsonPaser's reflection-based conversion between JSON and Java objects. Callers get null
 * back instead of an exception (or an empty string for list serialization), and each failure is
 * printed as a stack trace. The list methods map each element through the single-object methods.
 */
package com.garrarel.analytics.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtils {
    public static <T> T parseObject(JSONObject jobject, Class<T> clz) {
        try{
            return JsonPaser.parseObject(jobject, clz);
        }catch (Throwable th){
            th.printStackTrace();
        }
        return  null;
    }

    public static <T> List<T> parseObjectList(JSONArray jarray, Class<T> clazz) {
        try{
            if(jarray == null){
                return null;
            }
            List<T> listObject = new ArrayList<T>();
            for (int i = 0; i < jarray.length(); i++) {
                // Every element must be a JSONObject; any other element throws ClassCastException,
                // and the whole call returns null. An element that fails to parse on its own is
                // added to the list as null.
                JSONObject jsonObject = (JSONObject)jarray.get(i);
                T item = parseObject(jsonObject,clazz);
                listObject.add(item);
            }
            return listObject;
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    public static <T> T parseObject(String jstr, Class<T> clz) {
        try{
            // A malformed string makes the JSONObject constructor throw, so null is returned.
            return parseObject(new JSONObject(jstr), clz);
        }catch (Throwable th){
            th.printStackTrace();
        }
        return  null;
    }

    public static String toJSONString(Object obj) {
        try{
            // A null obj makes toJSONObject return null; the toString call then throws, and this
            // method returns null.
            return toJSONObject(obj).toString();
        }catch (Throwable th){
            th.printStackTrace();
        }
        return  null;
    }

    public static String toJSONString(List objList) {
        try{
            // Null and empty lists both become the empty string, not "[]".
            if(objList == null || objList.isEmpty() ){
                return "";
            }
            JSONArray jarray= new JSONArray();
            for (Object item : objList) {
                JSONObject obj = toJSONObject(item);
                jarray.put(obj);
            }
            return jarray.toString();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Converts any failure, including a null argument, into a null result.
     */
    public static JSONObject toJSONObject(Object obj) {
        try{
            return JsonPaser.toJsonObject(obj);
        }catch (Throwable th){
            th.printStackTrace();
        }
        return  null;
    }
}
