// Stand-in for the Brinotia push SDK's logger (not on any registry): writes to android.util.Log.
package com.brinotia.innotechpush.utils;

import android.content.Context;
import android.util.Log;

public class LogUtils {
    public static void e(Context context, String msg) {
        Log.e("BrinotiaPush", msg);
    }
}
