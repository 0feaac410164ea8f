/*
 * Runs posted work on one lazily started background HandlerThread, so every runnable queued here
 * executes serially off the main thread.
 */
package app.analytics.runtime;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 业务handler
 */
public class BusinessHandler {
    public static final HandlerThread thread;
    public static volatile Handler handler;

    static {
        new Handler(Looper.getMainLooper());
        thread = new HandlerThread("GROWTH_BUSINESS_HANDLER");
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (handler == null) {
            synchronized (BusinessHandler.class) {
                if (handler == null) {
                    // getLooper waits for a started thread's looper, so the thread must be started
                    // before the handler is built on it.
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        handler.postDelayed(runnable, delayMillis);
    }
}
