/*
 * Provides a Handler on the main looper and one background Handler whose thread starts lazily on
 * first use. post and postDelayed queue work on that single background looper, so the tasks run
 * one at a time off the main thread.
 */
package com.garrarel.analytics.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtil {
    private static volatile Handler business0Handler;
    private static final Handler mainHandler;
    private static final HandlerThread business0HandlerThread;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        business0HandlerThread = new HandlerThread("GROWTH_BUSINESS_HANDLER");
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler getBusinessHandler() {
        // Double-checked locking on the volatile field starts the HandlerThread once; calling
        // start() on a thread that is already running throws IllegalThreadStateException.
        if (business0Handler == null) {
            synchronized (HandlerUtil.class) {
                if (business0Handler == null) {
                    business0HandlerThread.start();
                    business0Handler = new Handler(business0HandlerThread.getLooper());
                }
            }
        }
        return business0Handler;
    }

    public static void post(Runnable r) {
        getBusinessHandler().post(r);
    }

    public static void postDelayed(Runnable r, long delayTime) {
        Handler handler = getBusinessHandler();
        handler.postDelayed(r,delayTime);
    }
}
