/*
 * Writes info-level log lines under the fixed tag "JsBridge".
 */
package com.belvitec.jsnative.dl;

import android.util.Log;

public class JsLogPrint {
    public static void i(String msg) {
        Log.i("JsBridge", msg);
    }
}
