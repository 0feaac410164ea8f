/*
 * Installs a default uncaught-exception handler that first records the exception message as an
 * immediate tracking event. It then passes the exception to the handler that was installed before.
 */
package com.garrarel.analytics.util;

import com.garrarel.analytics.GrowthDataApi;
import com.garrarel.analytics.report.JsonFactory;

public class HookUtils {
    public static void hookCrashReportHandler() {
        try {
            final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    try {
                        // Reporting errors are caught so that the previous handler still runs. The
                        // message may be null for exceptions created without one.
                        GrowthDataApi.getInstance().trackImmediate(100_000_400, new JsonFactory().put("app_crashed_reason", e.getMessage()).build());
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    // The previous handler is captured once, at install time. If there was none,
                    // the exception goes no further than the report.
                    if (uncaughtExceptionHandler != null) {
                        uncaughtExceptionHandler.uncaughtException(t, e);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
