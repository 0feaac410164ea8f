package com.norvarel.framework.core.common;

import android.app.Application;

import app.pelnovel.listener.AppGlobals;

/**
 * The running application and, once looked up, the current process name.
 */
public class App {
    public static String currentProcessName;

    public static Application getApplication() {
        return AppGlobals.application;
    }
}
