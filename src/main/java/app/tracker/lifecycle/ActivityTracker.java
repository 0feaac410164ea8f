/*
 * Keeps weak references to activities as the application reports lifecycle callbacks. Creation
 * appends a new entry to activities and points lastActivity at the new activity, and resumption
 * moves lastActivity to the resumed one. A stop while the activity is finishing removes one
 * matching entry. Weak references let the tracker hold activities without keeping them from being
 * garbage-collected. Entries whose activity has already been collected are skipped but stay in the
 * list.
 */
package app.tracker.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public CopyOnWriteArrayList<WeakReference<Activity>> activities;
    public WeakReference<Activity> lastActivity;

    public ActivityTracker() {
        activities = new CopyOnWriteArrayList<>();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (lastActivity != null) {
            // clear() drops only the old lastActivity reference; the list entry for that activity
            // is a separate WeakReference, so it is unaffected.
            lastActivity.clear();
        }
        lastActivity = new WeakReference<>(activity);
        activities.add(new WeakReference<Activity>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // lastActivity is null until the first onActivityCreated, so a resume seen before any
        // creation leaves it unset.
        if (lastActivity != null) {
            if (!activity.equals(lastActivity.get())) {
                lastActivity = new WeakReference<>(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isFinishing()) {
            synchronized (this) {
                if (activities != null) {
                    Iterator<WeakReference<Activity>> iterator = activities.iterator();
                    while (iterator.hasNext()) {
                        WeakReference<Activity> ac = iterator.next();
                        Activity target = ac.get();
                        if (target != null) {
                            // Matches the same instance or any live activity of the same class by
                            // canonical name, so finishing one instance can remove an earlier
                            // entry of that class; the first match in list order wins.
                            if (activity.equals(target) || activity.getClass().getCanonicalName().equals(target.getClass().getCanonicalName())) {
                                // The CopyOnWriteArrayList iterator walks a snapshot, so removing
                                // from the list inside the loop does not throw.
                                activities.remove(ac);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
