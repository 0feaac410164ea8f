/*
 * Process-wide tracker state shared by DataTracker, ActivityTracker and ScreenInfoTask: session
 * id, background flag and time, active activity count, screen metrics and the provider.
 * Construction registers an ActivityTracker on the Application and makes the first session id.
 * DataTracker.init stores the result in instance, which getInstance requires.
 */
package app.datatracker;

import android.app.Application;
import android.content.Context;

import java.util.UUID;

public class TrackerConfig {
    public static TrackerConfig instance;
    public TrackerProvider provider;
    public Context context;
    public boolean firstStart;
    public int activeCount = 0;
    public String pageName = "default_page";
    public String refPage;
    public boolean inBackground;
    public long backgroundTime;
    public String screenHeight;
    public String screenWidth;
    public String screenSize;
    public String sessionId;
    public app.tracker.lifecycle.ActivityTracker lifecycleCallbacks;


    public TrackerConfig(Context ctx, TrackerProvider provider) {
        this.context = ctx;
        this.provider = provider;
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ActivityTracker(this);
        }
        if (ctx != null ) {
            this.context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            Context context = this.context;
            // Callbacks are registered only when the stored context is an Application; otherwise
            // lifecycle tracking stays off.
            if (context != null && context instanceof Application) {
                Application app = (Application) context;
                app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
        generateSessionId();
    }

    public final synchronized String generateSessionId() {
        // A random UUID with its dashes removed, giving 32 hexadecimal characters.
        sessionId = UUID.randomUUID().toString().replace("-","");
        return sessionId;
    }

    public static synchronized TrackerConfig getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("TrackerConfig mInstance is null.");
        }
        return instance;
    }

    /**
     * Lazily installs DefaultTrackerProvider under the DataTracker class lock when no provider was
     * given, rechecking inside the lock.
     */
    public TrackerProvider getProvider() {

        if (provider == null) {
            synchronized (DataTracker.class) {
                if (provider == null) {
                    provider = new DefaultTrackerProvider();
                }
            }
        }
        return provider;
    }


}
