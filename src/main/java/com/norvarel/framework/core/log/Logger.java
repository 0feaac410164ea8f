package com.norvarel.framework.core.log;

import android.util.Log;

/** The framework's debug log. */
public class Logger {
    public static void d(String msg) {
        Log.d("JFFramework", msg);
    }
}
