// Stand-in for the Meizu push SDK's DebugLogger (not on any registry): writes to android.util.Log.
package com.meizu.cloud.pushinternal;

import android.util.Log;

public class DebugLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
