/*
 * Runs on the thread pool for each started activity. It fills TrackerConfig's screen width, height
 * and diagonal strings the first time they are empty, then counts the activity as active. When the
 * count was zero and first start has not yet been recorded, it marks first start and flushes
 * DataTracker.
 */
package app.datatracker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import app.common2.Helpers;

import java.util.Locale;

public final class ScreenInfoTask implements Runnable {
    public final ActivityTracker callbacks;
    public final Activity activity;

    public ScreenInfoTask(ActivityTracker callbacks, Activity activity) {
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityTracker activityTacker = callbacks;
        Activity activity = this.activity;
        TrackerConfig config = activityTacker.config;

        // Capture screen size
        if (TextUtils.isEmpty(config.screenWidth)) {
            String width = "";
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            if (display != null) {
                display.getMetrics(displayMetrics);
            }
            config.screenWidth = Helpers.concatStringInt(width, displayMetrics.widthPixels);
        }

        if (TextUtils.isEmpty(config.screenHeight)) {
            String height = "";
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            if (display != null) {
                display.getMetrics(displayMetrics);
            }
            config.screenHeight = Helpers.concatStringInt(height, displayMetrics.heightPixels);
        }
        if (TextUtils.isEmpty(config.screenSize)) {
            String size = "";
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                double x = Math.pow(displayMetrics.widthPixels, 2);
                double y = Math.pow(displayMetrics.heightPixels, 2);
                // Diagonal in inches, with 160 × density as the dots per inch: 1080 × 2340 pixels
                // at density 3.0 gives about 2577 / 480 ≈ 5.37, stored as "5.4"; Locale.ENGLISH
                // keeps the decimal point a dot.
                double screenSize = Math.sqrt(x + y) / (160 * displayMetrics.density);
                size = String.format(Locale.ENGLISH, "%.1f", screenSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On failure the empty string is stored, so the next started activity tries again.
            config.screenSize = size;
        }

        // First start is recorded only while activeCount is zero, and this flush runs at most once
        // while firstStart stays set.
        if (config.activeCount == 0) {
            if (!config.firstStart) {
                config.firstStart = true;
                long timestamp = System.currentTimeMillis();

                try {
                    DataTracker.getInstance().flush();
                } catch (Exception ignore) {
                }
            }
        }

        // Incremented after the checks, so the zero test above sees the count before this
        // activity; onActivityStopped lowers it.
        config.activeCount++;
    }
}
