/*
 * Follows activity lifecycle callbacks to decide when the app enters and leaves the foreground,
 * keeping the count, name list and activity stack in the shared SessionTracker. A start seen with
 * a zero count reports a session start. A stop that drops the count to zero, or finds the process
 * no longer foreground, closes the session, records two events carrying its duration and flushes
 * queued events.
 */
package app.analytics.runtime;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import app.analytics.event.EventCache;
import app.tracking.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final SessionTracker session;

    public ActivityLifecycleTracker(SessionTracker sessionTracker) {
        this.session = sessionTracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (session.activeCount.get() == 0) {
            // 从后台回到前台时上报启动事件
            session.reportStart();
        }

        // A name already in startedActivityNames is consumed instead of counted, so that start
        // does not raise activeCount.
        if (!session.startedActivityNames.remove(activity.getLocalClassName())) {
            session.activeCount.addAndGet(1);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming with a zero count and no pending names means the count missed a start, so it is
        // brought up to one.
        if (session.activeCount.get() == 0 && session.startedActivityNames.isEmpty()) {
            // 计数为0但有Activity恢复时校正计数
            session.activeCount.addAndGet(1);
        }
        // The stack holds each live activity once, in first-resume order, and loses it on destroy.
        if (!session.activityStack.contains(activity)) {
            session.activityStack.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        session.activeCount.decrementAndGet();
        boolean background = (session.activeCount.get() == 0);
        if (!background) {
            // 计数不为0时，再用进程重要性校准
            ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(appProcessInfo);
            // Only IMPORTANCE_FOREGROUND counts as visible; any other importance forces the
            // background path and resets the count to zero.
            boolean isBackground = !(appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            if (isBackground) {
                background = true;
                session.activeCount.set(0);
            }
        }

        // 进入后台
        if (background) {
            session.startedActivityNames.clear();
            // 结束当前session
            session.stopTime = System.currentTimeMillis();
            // For example, startTime 1,000 and stopTime 61,000 give a duration of 60,000 ms, which
            // is sent with both events.
            Long duration = session.stopTime - session.startTime;

            // 上报进入后台事件
            JSONObject params = new JSONObject();
            try {
                params.put("duration", duration);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            EventTracker.getInstance().recordEvent(100000200, params);
            EventTracker.getInstance().recordEvent(100000300, params);
            EventCache.getInstance().uploadPendingEvents();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        session.activityStack.remove(activity);
    }
}
