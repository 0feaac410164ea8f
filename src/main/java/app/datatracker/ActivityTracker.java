/*
 * Tracks app foreground and background transitions for the data tracker by hooking activity
 * lifecycle callbacks and sharing state through a TrackerConfig. Starting an activity hands a
 * ScreenInfoTask to the thread pool, which fills in screen metrics and raises
 * TrackerConfig.activeCount. Stopping an activity lowers that count; if the app's process is no
 * longer foreground, it marks the config as backgrounded, stamps the time and flushes DataTracker.
 * Resuming after more than 30 seconds in the background starts a new session id.
 */
package app.datatracker;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import app.threadpool.ThreadPool;

import java.util.List;
import java.util.Objects;

public class ActivityTracker extends app.tracker.lifecycle.ActivityTracker {
    /**
     * Shared with ScreenInfoTask, which reads it from this field.
     */
    public final TrackerConfig config;

    public ActivityTracker(TrackerConfig config) {
        super();
        this.config = config;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        if (config.inBackground) {
            config.inBackground = false;
            long now = System.currentTimeMillis();
            long delta = now - config.backgroundTime;
            // The gap is in milliseconds: backgrounded at 1000 and resumed at 46000 gives 45000,
            // over 30000, so a new session id is made; resuming after 20 seconds keeps the old
            // one.
            if (delta > 30000) {
                config.generateSessionId();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        int threadCount = ThreadPool.cpuCount;
        ThreadPool threadPool = ThreadPool.SingletonHolder.instance;
        ScreenInfoTask task = new ScreenInfoTask(this, activity);
        Objects.requireNonNull(threadPool);
        ThreadPool.executor.execute(task);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        config.activeCount--;

        ActivityManager.RunningAppProcessInfo currentInfo = null;
        ActivityManager activityManager = (ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = null;
        if (activityManager != null) {
            appProcesses = activityManager.getRunningAppProcesses();
        }
        if (appProcesses != null && appProcesses.size() > 0) {
            String packageName = activity.getApplicationContext().getPackageName();
            for (ActivityManager.RunningAppProcessInfo app : appProcesses) {
                if (TextUtils.equals(packageName, app.processName)) {
                    currentInfo = app;
                    break;
                }
            }
        }
        // A process that is not found yields 0, which differs from IMPORTANCE_FOREGROUND, so it is
        // also treated as backgrounded.
        int state = currentInfo == null ? 0 : currentInfo.importance;
        if (state != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            config.inBackground = true;
            try {
                config.backgroundTime = System.currentTimeMillis();
                DataTracker.getInstance().flush();
            } catch (Exception ignore) {
            }
        }
    }
}
