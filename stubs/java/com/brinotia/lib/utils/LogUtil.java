// Stand-in for the Brinotia SDK's LogUtil (not on any registry): writes to android.util.Log.
package com.brinotia.lib.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
