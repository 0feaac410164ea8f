/*
 * Records an uncaught exception as an event that is sent at once, then passes the exception on to
 * the handler it wraps.
 */
package app.analytics.runtime;

import app.analytics.event.EventCache;
import app.tracking.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any Exception while reporting is swallowed here, so the wrapped handler is still called
        // afterwards.
        try {
            // 确保事件追踪已初始化
            EventTracker.getInstance();
            JSONObject params = new JSONObject();
            try {
                // getMessage may return null, and JSONObject.put with a null value removes the
                // key, so the event then carries no reason.
                params.put("app_crashed_reason", ex.getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 崩溃事件立即上报
            EventCache.getInstance().addEvent(100000400, params, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a previous handler, nothing more happens here once the report is made.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
