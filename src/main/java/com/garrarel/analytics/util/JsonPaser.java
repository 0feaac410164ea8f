/*
 * Converts between org.json trees and plain Java objects by reflection. parseObject builds an
 * instance through a no-arg constructor. It matches each JSON key to a field through
 * JSONBeanFrmHelper's map or a public field of the same name, then routes the value by kind:
 * arrays go to assignArray, objects to assignObject, scalars to assign, recursing through
 * objectProceed, createList and createMap. toJsonObject walks public fields the other way,
 * renaming through the reverse field map and boxing maps, lists and arrays via boxingMap and
 * BoxingArray. Fields in the no-marshal list are skipped in both directions.
 */
package com.garrarel.analytics.util;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPaser {

    /**
     * 给field赋属性值
     */
    private static void assign(Object instance, Field field, Object value) {
        try {
            Class<?> fieldType = field.getType();

            // A value whose type does not match the field is dropped, leaving the field's default.
            // Widening is limited: a JSON Integer fills a double but not a long, so {"n":5} leaves
            // a long field n at 0.
            if ( fieldType.isInstance(value) || //是一个类型的 或是包装类型
                    (fieldType == boolean.class && value instanceof Boolean)||
                    (fieldType == int.class && value instanceof Integer) ||
                    (fieldType == double.class && (value instanceof Double || value instanceof Integer || value instanceof Float)) ||
                    (fieldType == long.class && value instanceof Long) ||
                    (fieldType == float.class && (value instanceof Float || value instanceof Double))
                    ) {
                // Double is narrowed here because Field.set only widens; passing a Double to a
                // float field would throw IllegalArgumentException.
                if (fieldType == float.class && value instanceof Double) {
                    value = ((Double) value).floatValue();
                }
                field.set(instance, value);
            }
        } catch (IllegalAccessException e) {
            logThrowable(e);
        }
    }


    /**
     * 数组需要解包后，才能封包成Json
     */
    private static JSONArray BoxingArray(Object object) {
        // Works on any Java array through java.lang.reflect.Array. Null elements are skipped, so
        // later items shift down: [a, null, b] becomes a two-element JSON array.
        int length = Array.getLength(object);
        JSONArray jsonArray = new JSONArray();

        for (int i=0;i<length;i++) {
            Object childObject = Array.get(object, i);
            if (childObject != null) {
                // Nested maps go through JSONObject's Map constructor, not boxingMap.
                if(childObject instanceof Map){
                    childObject = new JSONObject((Map) childObject);
                }else if(childObject instanceof List){
                    childObject = BoxingArray(((List) childObject).toArray());
                }else if(childObject.getClass().isArray()){
                    childObject = BoxingArray(childObject);
                }else{
                    // Strings and boxed primitives are put unchanged; any other object is
                    // converted as a bean by toJsonObject.
                    if (!isPrimitive(childObject)) {//非封装类型
                        childObject = JsonPaser.toJsonObject(childObject);
                    }
                }
                jsonArray.put(childObject);
            }
        }
        return jsonArray;
    }

    /**
     * Keys must be Strings, since the loop variable is typed String. Null values are omitted, and
     * a JSONException on one key drops only that key.
     */
    private static JSONObject boxingMap(Map<String, Object> map) {
        JSONObject mapJsonObject = new JSONObject();
        Set<String> keySet = map.keySet();
        for(String key:keySet){
            Object val = map.get(key);
            if(val == null)
                continue;
            try {
                if(val instanceof Map){
                    val = boxingMap((Map) val);
                }else if(val instanceof List){
                    val = BoxingArray(((List) val).toArray());
                }else if(val.getClass().isArray()){
                    val = BoxingArray(val);
                }else{
                    if (!isPrimitive(val)) {//非封装类型
                        val = JsonPaser.toJsonObject(val);
                    }
                }
                mapJsonObject.put(key,val);
            } catch (JSONException e) {
                /**nothing to do**/
            }
        }
        return mapJsonObject;
    }

    private static void assignObject(Object instance, Field field, JSONObject jobject) throws JSONException{
        try {
            // A Map field must declare generic types: a raw Map fails the ParameterizedType cast,
            // and parseObject catches that, so the field stays unset.
            if(Map.class.isAssignableFrom(field.getType())){
                ParameterizedType pType = (ParameterizedType) field.getGenericType();
                field.set(instance,createMap(jobject, pType));
            }else{
                Class<?> subFrmClass = field.getType();
                Object obj = parseObject(jobject, subFrmClass);
                field.set(instance, obj);
            }
        } catch (IllegalAccessException e) {
            logThrowable(e);
        }
    }

    /**
     * Converts one element toward cpType. A JSONObject becomes a Map, with untyped values because
     * no type arguments are passed, or else a bean. A JSONArray becomes a List or a typed array.
     * Anything else is returned unchanged.
     */
    private static Object objectProceed(Object o,Class<?> cpType) throws IllegalAccessException, JSONException{
        if(o instanceof JSONObject){
            try {
                if(Map.class.isAssignableFrom(cpType)){
                    o = createMap((JSONObject) o,null);
                }else{
                    o = parseObject((JSONObject) o, cpType);
                }
            } catch (Throwable th){
                logThrowable(th);
            }
        }else if(o instanceof JSONArray){
            JSONArray o_ref = (JSONArray)o;
            if (List.class.isAssignableFrom(cpType)) {
                // The element type of the nested list is not known here, so cpType, the list class
                // itself, is passed on as the element type.
                o = createList(cpType, o_ref);
            }else if(cpType.isArray()) {
                o = createPrimitiveArray(cpType.getComponentType(), o_ref);
            }
        }
        return o;
    }

    /**
     * Handles any component type, not only primitives. If a converted element does not fit cpType,
     * Array.set throws IllegalArgumentException and the whole array is lost; an int[] field gets
     * [1,2] but fails on [1.5].
     */
    private static Object createPrimitiveArray(Class<?> cpType, JSONArray jArray) throws JSONException, IllegalAccessException{
        Object array = Array.newInstance(cpType, jArray.length());
        for (int i = 0; i < jArray.length(); i++) {
            Object o= jArray.get(i);
            if (o != null) {
                o = objectProceed(o, cpType);
                Array.set(array, i, o);
            }
        }
        return array;
    }

    /**
     * Every element goes through objectProceed with the same cpType, so for a List<Foo> field each
     * JSONObject item is parsed as a Foo.
     */
    private static List createList(Class<?> cpType, JSONArray jArray) throws JSONException, IllegalAccessException{
        List list = new ArrayList();
        for (int i = 0; i < jArray.length(); i++) {
            Object o = jArray.get(i);
            if (o != null) {
                o = objectProceed(o, cpType);
                list.add(o);
            }
        }
        return list;
    }

    private static  List createListWithExplicitType(Type type, JSONArray jArray) throws JSONException, IllegalAccessException{
        do{
            // A parameterized element type such as List<X> is reduced to its raw class, so inner
            // type arguments are lost. A wildcard or type variable returns null, and assignArray
            // then leaves the field unset.
            if(type instanceof Class<?>){
                return createList((Class<?>)type, jArray);
            }else if(type instanceof ParameterizedType){
                Type rawType = ((ParameterizedType) type).getRawType();
                return createListWithExplicitType(rawType, jArray);
            }
        }while(false);
        return null;
    }

    /**
     * Untyped conversion: objects become HashMaps and arrays become Lists, recursively; scalars
     * pass through as the JSON library returned them.
     */
    private static Object unpackObjectFreeStyle(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            o = createMapFreeStyle((JSONObject) o);
        }else if(o instanceof JSONArray){
            o = createListFreeStyle((JSONArray)o);
        }
        return o;
    }

    private static List<Object> createListFreeStyle(JSONArray jArray) throws JSONException {
        Object[] array = new Object[jArray.length()];
        for (int i = 0; i < jArray.length(); i++) {
            Object o= unpackObjectFreeStyle(jArray.get(i));
            array[i] = o;
        }
        // Arrays.asList gives a fixed-size list: set works, but add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(array);
    }

    private static Map<String,Object> createMapFreeStyle(JSONObject jobject) throws JSONException {
        Map<String,Object> map = new HashMap<String,Object>();
        Iterator<String> iterator = jobject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object val = jobject.get(key);
            val =  unpackObjectFreeStyle(val);
            map.put(key, val);
        }

        return map;
    }

    private static Map createMap(JSONObject jobject, ParameterizedType typekv) throws JSONException {
        Map map = new HashMap();
        Iterator<String> iterator = jobject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object val = jobject.get(key);
            // Entries with an empty key are skipped.
            if(TextUtils.isEmpty(key) || val == null){
                continue;
            }
            // With a value type argument, the value is converted by that type. A parameterized Map
            // value recurses with its own type. A parameterized List value goes through createList
            // with the raw List class as element type. A plain class parses a JSONObject as a
            // bean, so Map<String, Foo> with {"a":{...}} stores a Foo under "a".
            if(typekv != null){
                Type[] types = typekv.getActualTypeArguments();
                if(types.length > 1)
                {
                    Type typeV = types[1];
                    if(typeV instanceof ParameterizedType && ((ParameterizedType) typeV).getRawType() instanceof Class ){
                        if(Map.class.isAssignableFrom((Class)((ParameterizedType) typeV).getRawType()) && val instanceof JSONObject){
                            val = createMap((JSONObject) val, (ParameterizedType)typeV);
                        }else if(List.class.isAssignableFrom((Class)((ParameterizedType) typeV).getRawType()) && val instanceof JSONArray){
                            try {
                                val = createList((Class)((ParameterizedType) typeV).getRawType(),(JSONArray)val);
                            } catch (IllegalAccessException e) {
                                logThrowable(e);
                            }
                        }
                    }else if(typeV instanceof Class && val instanceof JSONObject){
                        try{
                            val = parseObject((JSONObject) val, (Class) typeV);
                        }catch (Throwable e){
                            logThrowable(e);
                        }

                    }
                }
            }
            map.put(key, val);
        }
        return map;
    }

    private static void assignArray(Object instance, Field field, JSONArray jArray) throws JSONException{
        try {
            Class<?> cpType = field.getType().getComponentType();
            // A Java array field uses its component type. A List field takes its element type from
            // its first generic argument. A raw List fails the ParameterizedType cast, and any
            // other field type ignores the JSON array.
            if (cpType != null) {// 数组对象
                Object array = createPrimitiveArray(cpType, jArray);
                field.set(instance, array);
            } else if( List.class.isAssignableFrom(field.getType())) {

                ParameterizedType pmt = (ParameterizedType) field.getGenericType();
                Type[] type = pmt.getActualTypeArguments();
                if(type.length>0){
                    Type type0 = type[0];
                    List list = createListWithExplicitType(type0,jArray);
                    if(list != null) {
                        field.set(instance, list);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            logThrowable(e);
        }
    }

    private static void forceCrash(){
        System.exit(1);
    }

    public static <T> T parseObject(JSONObject jobject, Class<T> clz) throws JSONException {
        T obj = null;
        Iterator<String> iterator = jobject.keys();
        try {
            // Public newInstance is tried first. The declared no-arg constructor, made accessible,
            // is the fallback and also reaches private constructors.
            obj = clz.newInstance();
        } catch (Throwable th) {
            logThrowable(new Throwable("newInstance Err by default Constructor not found in " + clz.getName()));
        }
        do{
            if(obj != null){
                break;
            }
            try {
                Constructor<T> constructor = clz.getDeclaredConstructor();
                constructor.setAccessible(true);
                obj = constructor.newInstance();
            } catch (Throwable th) {
                logThrowable(new Throwable("repeat call default Constructor not found in " + clz.getName()));
            }
        }while (false);

        do{
            if(obj != null){
                break;
            }
            // If both attempts fail, obj stays null. Every later Field.set then throws
            // NullPointerException, which is swallowed, so null is returned.
            logThrowable(new Throwable("NoSuchConstructorException : " + clz.getName()));
        }while (false);

        while (iterator.hasNext()) {
            String nextKey = iterator.next();
            Object nextObj = jobject.get(nextKey);
            if (TextUtils.isEmpty(nextKey) || nextObj == null) {
                continue;
            }
            Field f = null;
            try {
                // Lookup order is JSONBeanFrmHelper's key-to-field map, then a public field
                // (including inherited ones) named exactly like the key. Keys matching neither are
                // ignored.
                Map<String, Field> fieldMap = getFiledMap(clz);
                if(fieldMap != null){
                    f = fieldMap.get(nextKey);
                }
                if (f == null) {
                    try {
                        f = clz.getField(nextKey);
                    } catch (NoSuchFieldException e) {
                        //ignore
                    }
                }
                if (f == null) {
                    continue;
                }

                List<Field> noMarshalList = getNoMarshalList(clz);

                do {
                    // A no-marshal field is never written from JSON, even when its key matches.
                    if(noMarshalList != null && noMarshalList.contains(f)){
                        break;
                    }
                    if(nextObj instanceof JSONArray){
                        assignArray(obj, f, (JSONArray)nextObj);
                    }else if(nextObj instanceof JSONObject){
                        assignObject(obj, f, (JSONObject)nextObj);
                    }else{
                        assign(obj, f, nextObj);
                    }
                }while (false);
            } catch (Throwable th) {
                // Catching per key means one bad value leaves only that field unset, and parsing
                // continues with the next key.
                logThrowable(th);
            }
        }
        return obj;
    }

    private static Map<String, Field> getFiledMap(Class clz){
        return JSONBeanFrmHelper.getFiledMap(clz);
    }

    private static List<Field> getNoMarshalList(Class clz){
        return JSONBeanFrmHelper.getNoMarshalFieldList(clz);
    }

    public static  Map<Field, String> getReverseFieldMap(Class clz){
        return JSONBeanFrmHelper.getReverseFieldMap(clz);
    }

    public static JSONObject toJsonObject(Object obj) {

        // An existing JSONObject is returned as is. A null obj throws NullPointerException at
        // getClass.
        if (obj instanceof JSONObject) {
            return (JSONObject) obj;
        }
        JSONObject jobject = new JSONObject();
        Class clz = obj.getClass();
        // Only public fields, including inherited ones, are written. The key is the reverse-map
        // name when one is set, otherwise the field name; fields holding null are omitted.
        Field[] fields = clz.getFields();
        for (Field field : fields) {
            try {
                List<Field> noMarshalList = getNoMarshalList(clz);
                if (noMarshalList != null && noMarshalList.contains(field)) {//无需封装的变量
                    continue;
                }
                String nm_ = "";
                Map<Field, String> map_ = getReverseFieldMap(clz);
                if (map_ != null) {
                    nm_ = map_.get(field);
                }
                if (TextUtils.isEmpty(nm_)) {
                    nm_ = field.getName();
                }
                String key = nm_;
                Object value = field.get(obj);
                if(TextUtils.isEmpty(key) || value == null){
                    continue;
                }
                // Beans recurse, Maps go through boxingMap, and arrays and Lists go through
                // BoxingArray. A Set is none of these, so it is written as a bean from its public
                // fields.
                if (!isPrimitive(value) && !isMapOrCollection(value) ) {//非封装类型, map, 集合，继续深入解析
                    value = toJsonObject(value);
                }else if( value instanceof Map){
                    value = boxingMap((Map<String, Object>) value);
                }else if( value.getClass().isArray() ){
                    value = BoxingArray(value);
                }
                else if(value instanceof List){
                    value = BoxingArray(((List) value).toArray());
                }
                jobject.put(key, value);
            } catch (IllegalAccessException e) {
                logThrowable(e);
            }
            catch (JSONException e){
                logThrowable(e);
            }
        }
        return jobject;
    }

    public static boolean isMapOrCollection(Object value){
        // Only Map, List and Java arrays count; other collections such as Set return false. value
        // must be non-null.
        return (value instanceof Map) || (value instanceof List) || value.getClass().isArray();
    }

    public static boolean isPrimitive(Object f){
        if(f == null){
            return true;
        }
        try {
            if(f instanceof String){
                return true;
            }
            // Boxed primitives are detected by reading their static TYPE field, whose value is the
            // primitive class: Integer.TYPE is int.class, so 5 counts. Null and Strings also
            // count. A class without a public static TYPE field, such as JSONObject, returns
            // false.
            Class claz = (Class) f.getClass().getField("TYPE").get(null);
            if (claz.isPrimitive()) {
                return true;
            }
        }catch(NoSuchFieldException nsef){
            logThrowable(new Throwable("NoSuchFieldException : Field TYPE not found in clz "+f.getClass().getName()));
        }
        catch (Throwable e){
            logThrowable(new Throwable("NoSuchFieldException : Field TYPE not found in clz "+f.getClass().getName()));
        }
        return false;
    }

    /**
     * The body is empty, so every error routed here is discarded without output.
     */
    private static void logThrowable(Throwable th){
    }

    public static Map<String, Object>  simpleJSONConvert(String jsonStr, Map<String, Class> argMap) throws JSONException{
        // Converts without recursive unpacking; a malformed string throws JSONException.
        return simpleJSONConvert(new JSONObject(jsonStr), argMap,false);
    }

    public static Map<String, Object> simpleJSONConvert(JSONObject jsonModel, Map<String, Class> argMap, boolean unpackRecursive) throws JSONException{
        // argMap names the wanted keys and the class each value should have. Keys whose class is
        // null are skipped.
        if(argMap == null){
            throw new NullPointerException();
        }
        Map<String, Object> result = new HashMap<String, Object>();
        for(Map.Entry<String, Class> arg: argMap.entrySet()){
            String key = arg.getKey();
            Class keyClass = arg.getValue();
            Object value = jsonModel.opt(key);
            if(keyClass == null){
                continue;
            }
            // A value is kept when it is already an instance of the expected class. Otherwise a
            // JSONObject is accepted for a Map class and a JSONArray for a List class; these
            // become a HashMap or List only when unpackRecursive is true, and stay JSON types
            // otherwise. Other mismatches are left out: {"id":"7"} with id mapped to Integer.class
            // yields no "id" entry.
            if(value != null &&
                    keyClass.isAssignableFrom(value.getClass())){
                result.put(key,value);
            }else if( (value instanceof JSONObject) &&
                    Map.class.isAssignableFrom(keyClass)){
                result.put(key,
                        unpackRecursive ? JsonPaser.createMapFreeStyle((JSONObject)value):value
                );
            }else if( (value instanceof JSONArray) &&
                    List.class.isAssignableFrom(keyClass)
            ){
                result.put(key,
                        unpackRecursive? JsonPaser.createListFreeStyle((JSONArray)value) :value
                );
            }
        }
        return result;
    }
}
