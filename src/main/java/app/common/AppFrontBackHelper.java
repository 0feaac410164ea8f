/*
 * Lifecycle callbacks, once registered with the Application, record each created activity in
 * ActivityStack's list and in ActivityStack2's stack of weak references, and take it out of both
 * when it is destroyed. They also count activities that have started but not stopped, and tell the
 * listener when that count crosses between zero and one. The two activity collections are shared
 * static state, so other code reading them sees what these callbacks maintain.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.tencent.bugly.crashreport.BuglyLog;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class AppFrontBackHelper {

  /**
   * May be null; the foreground and background transitions are then only logged.
   */
  public FrontBackListener listener;

  public AppFrontBackHelper() {

  }


  public interface FrontBackListener {
    void onForeground();

    void onBackground();
  }

  public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

    // The count rises on start and falls on stop. Only 0→1 fires onForeground and only 1→0 fires
    // onBackground. Switching from A to B starts B (count 2) before A stops (count 1), so no event
    // fires.
    private int activityStartCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      synchronized (ActivityStack.getInstance()) {
        ActivityStack.getInstance().activities.add(activity);
      }
      // The shared stack is created on the first activity creation.
      if (ActivityStack2.activityStack == null) {
        ActivityStack2.activityStack = new Stack<>();
      }
      Stack<WeakReference<Activity>> stack = ActivityStack2.activityStack;
      stack.add(new WeakReference<Activity>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
      BuglyLog.i("ActivityStack", activity.getClass().getName() + " Started");
      activityStartCount++;
      if (activityStartCount == 1 && listener != null) {
        listener.onForeground();
      }
      Logger.logChunked("ObverseApp", "onActivityStarted: activityStartCount = " + activityStartCount + " activity = " + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
      BuglyLog.i("ActivityStack", activity.getClass().getName() + " Stopped");
      activityStartCount--;
      if (activityStartCount == 0 && listener != null) {
        listener.onBackground();
      }
      Logger.logChunked("ObverseApp", "onActivityStopped: activityStartCount = " + activityStartCount + " activity = " + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      Logger.logChunked("AppFrontBackHelper", "onActivityDestroyed: " + activity.getClass().getSimpleName());
      // The lookup uses equals, which for an Activity is identity, so only this instance is
      // removed.
      ActivityStack.getInstance().activities.remove(activity);
      Stack<WeakReference<Activity>> stack = ActivityStack2.activityStack;
      if (stack != null) {
        // Walking with the iterator lets entries be removed in place. Entries whose activity was
        // already collected are dropped as well as the one for this activity.
        Iterator<WeakReference<Activity>> iterator = stack.iterator();
        while (iterator.hasNext()) {
          Activity current = iterator.next().get();
          if (current == null) {
            iterator.remove();
            continue;
          }
          if (current == activity) {
            iterator.remove();
          }
        }
        activity.finish();
      }
    }
  };
}
