/*
 * Keeps one process-wide list of activities, created on first use; getInstance checks twice around
 * a class lock so that concurrent first calls share one instance.
 */
package app.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public static volatile ActivityStack mStack;

    public static ActivityStack getInstance() {
        if (mStack == null) {
            synchronized (ActivityStack.class) {
                if (mStack == null) {
                    mStack = new ActivityStack();
                }
            }
        }
        return mStack;
    }

    public List<Activity> activities = new ArrayList<>();
}
