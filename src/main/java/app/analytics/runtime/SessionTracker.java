/*
 * Keeps the state of one app session, shared with ActivityLifecycleTracker: timestamps,
 * started-activity count and names, and live activities. reportStart records a start event and
 * flushes queued events.
 */
package app.analytics.runtime;

import android.app.Activity;

import java.util.List;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.event.EventCache;
import app.tracking.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionTracker {
    public static volatile SessionTracker instance;

    public Stack<Activity> activityStack = new Stack<>();
    public List<String> startedActivityNames = new CopyOnWriteArrayList<>();
    public volatile AtomicInteger activeCount = new AtomicInteger();
    public long startTime; // 应用启动时间
    public long stopTime; // 应用进入后台时间

    public SessionTracker() {
        reportStart();
    }

    public void reportStart() {
        // 已启动且未进入过后台时不重复记录
        if (stopTime == 0 && startTime != 0) {
            return;
        }
        startTime = System.currentTimeMillis();

        JSONObject params = null;
        if (stopTime != 0) {
            // 从后台返回时，附带在后台停留的时长
            Long duration = startTime - stopTime;
            params = new JSONObject();
            try {
                params.put("start_from_background", duration);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // On the first start params stays null, so the event carries no background duration.
        EventTracker.getInstance().recordEvent(100000100, params);
        EventCache.getInstance().uploadPendingEvents();
    }
}
