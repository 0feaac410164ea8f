/*
 * Reads one system property by reflection on android.os.SystemProperties, a class the public SDK
 * does not expose. Every failure is logged and leaves the result as the empty string, so callers
 * get that string rather than an exception.
 */
package com.norvarel.framework.core.utils;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PreloadUtils {
    public static String TAG = "PreloadUtils";
    private static final String PRELOAD_APP_CHANNEL_KEY = "ro.channel.qutoutiao";

    public static String getHuaweiChannel(){
        String huaweichannel = "";
        try{
            Class clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getDeclaredMethod("get", String.class);
            // get is static, so the receiver passed to invoke is ignored; the one-argument
            // overload returns an empty string when the property is unset.
            huaweichannel = (String) get.invoke(clz, PRELOAD_APP_CHANNEL_KEY);
        }catch (ClassNotFoundException e) {
            Log.e(TAG, "get huawei channel meets ClassNotFoundException" + e.getMessage());
        }catch (NoSuchMethodException e) {
            Log.e(TAG, "get huawei channel meets NoSuchMethodException" + e.getMessage());
        }catch (IllegalAccessException e) {
            Log.e(TAG, "get huawei channel meets IllegalAccessException" + e.getMessage());
        }catch (InvocationTargetException e) {
            Log.e(TAG, "get huawei channel meets InvocationTargetException" + e.getMessage());
        }catch (Throwable t){
            Log.e(TAG, "get huawei channel meets Exception" + t.getMessage());
        }
        Log.i(TAG, "get huawei channel is: " + huaweichannel);
        return huaweichannel;
    }
}
