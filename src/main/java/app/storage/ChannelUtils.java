/*
 * Resolves the distribution channel string once and caches it in the static channel field. On
 * HUAWEI or HONOR devices, and only for two fixed package names, it first reads a system property
 * through reflection. When that is skipped or yields empty text, it asks ChannelReader instead,
 * falls back to "d004" on missing or empty results, and strips a leading "d" before caching.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import channelreader.ChannelInfo;
import channelreader.ChannelReader;

public class ChannelUtils {
    public static String channel;
    public static int state = -1;
    public static String pending;

    public static String getChannel(Context context) {
        // A cached non-empty value ends every later call here; an empty cache leads to a fresh
        // lookup.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        boolean isHuawei = "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
        if (isHuawei) {
            String packageName = context.getPackageName();
            boolean isDebug = TextUtils.equals(packageName, "com.norvarel.qukan") || TextUtils.equals(packageName, "com.norvarel.qukan.debug");
            // on Huawei/Honor devices the channel is first read from a system property
            if (isDebug) {
                String ck = "";
                try {
                    @SuppressLint("PrivateApi") Class<?> props = Class.forName("android.os.SystemProperties");
                    Method method = props.getDeclaredMethod("get", String.class);
                    ck = (String) method.invoke(props, "ro.channel.qutoutiao");
                } catch (ClassNotFoundException e) {
                    Log.e("PreloadUtils", "get huawei channel meets ClassNotFoundException" + e.getMessage());
                } catch (NoSuchMethodException e) {
                    Log.e("PreloadUtils", "get huawei channel meets NoSuchMethodException" + e.getMessage());
                } catch (IllegalAccessException e) {
                    Log.e("PreloadUtils", "get huawei channel meets IllegalAccessException" + e.getMessage());
                } catch (InvocationTargetException e) {
                    Log.e("PreloadUtils", "get huawei channel meets InvocationTargetException" + e.getMessage());
                } catch (Throwable throwable) {
                    Log.e("PreloadUtils", "get huawei channel meets Exception" + throwable.getMessage());
                }
                Log.i("PreloadUtils", "get huawei channel is: " + ck);
                // Each reflection failure is logged and leaves ck empty, which sends control on to
                // the ChannelReader path below.
                if (!TextUtils.isEmpty(ck)) {
                    channel = ck;
                    return channel;
                }
            }
        }


        String ck = "";
        try {
            ChannelInfo ci = ChannelReader.getChannelInfo(context);
            // A null ChannelInfo gives "d004". A thrown exception leaves ck empty, and a null
            // channel field counts as empty, so both reach the same default below.
            ck = ci == null ? "d004" : ci.channel;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (TextUtils.isEmpty(ck)) {
            ck = "d004";
        }

        // Example: "d004" becomes "004", and a value without a leading "d" is kept unchanged; the
        // system-property value returned earlier is not stripped.
        if (ck.startsWith("d")) {
            ck = ck.substring(1);
        }
        channel = ck;
        return ck;
    }

}
