/*
 * Posts command events as soon as they are written instead of storing them. write goes straight to
 * postList on a private single-thread executor, and the storage hooks do nothing. When an upload
 * fails, the events are passed to listener. The constructor leaves listener null, so failed events
 * are dropped unless a listener is assigned later.
 */
package app.tracker.upload;

import android.content.Context;

import com.norvarel.platform.datatracker.CmdTrackEvent;
import com.norvarel.platform.datatracker.TrackEvent;
import com.norvarel.platform.datatracker.utils.TrackerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class CmdInstantTracker extends TrackerBase {

    public ExecutorService executor;

    public static final ThreadFactory threadFactory2 = new ThreadFactory() {

        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "dataTracker_cmdInstant_" + counter.getAndIncrement());
        }
    };

    {
        executor = Executors.newSingleThreadExecutor(threadFactory2);
    }

    public CmdInstantTracker(Context context) {
        super(context, null, null);
    }

    @Override
    public void write(List events) {
        // Instant tracker: post instantly
        postList(events);
    }

    @Override
    public boolean storeEvent(TrackEvent event) {
        CmdTrackEvent cmdTrackEvent = (CmdTrackEvent) event;
        // The cast throws ClassCastException for events that are not CmdTrackEvent; otherwise
        // nothing is stored.
        return true;
    }

    @Override
    public boolean clearEvents(List eventArray) {
        return true;
    }

    @Override
    public List<CmdTrackEvent> loadEvents(int count) {
        // A flush therefore reaches doPost with a null list, which only resets the posting state.
        return null;
    }

    @Override
    public HashMap<String, String> buildParams(String versionCode, String versionName) {
        return TrackerUtils.buildCommonParams(versionCode, versionName);
    }

    @Override
    public String getReportUrl() {
        return TrackerUtils.getUrlConfig().getReportUrl();
    }

    @Override
    public ExecutorService getExecutor() {
        if (executor == null) executor = Executors.newSingleThreadExecutor(threadFactory2);
        return executor;
    }

    @Override
    public void onPostFailed(List events, Throwable e) {
        resetPosting();
        // The null list that doPost passes for a missing context also ends here without reaching
        // the listener.
        if (events == null || events.isEmpty() || listener == null) return;
        // hand failed events to the listener
        listener.write(events);
    }

    @Override
    public int getBatchSize() {
        return 10;
    }

    @Override
    public int getMaxEvents() {
        // write is overridden and never counts events, so this threshold is not reached through
        // write.
        return 1;
    }

    @Override
    public long getPeriod() {
        // TrackerBase reads this during its constructor; returning 0 means no periodic upload task
        // is scheduled.
        return 0;
    }
}
