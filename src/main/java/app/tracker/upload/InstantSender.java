/*
 * Sends ordinary track events immediately on a dedicated single-thread executor without caching
 * them, so store, clear and load do nothing. When a post fails, the events go to its listener,
 * which the registry sets to the TrackEventCache.
 */
package app.tracker.upload;

import android.content.Context;

import com.norvarel.platform.datatracker.TrackEvent;
import com.norvarel.platform.datatracker.utils.TrackerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class InstantSender extends TrackerBase<TrackEvent> {

    /**
     * Threads are named dataTracker_instant_ followed by a counter starting at 1. The counter is
     * shared across all instances because the factory is static.
     */
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "dataTracker_instant_" + threadCount.getAndIncrement());
        }
    };

    public ExecutorService executor;

    public InstantSender(Context context) {
        super(context, null, null);
        executor = Executors.newSingleThreadExecutor(threadFactory);
    }

    @Override
    public void write(List<TrackEvent> events) {
        postList(events);
    }

    @Override
    public HashMap<String, String> buildParams(String versionCode, String versionName) {
        return TrackerUtils.buildCommonParams(versionCode, versionName);
    }

    @Override
    public String getReportUrl() {
        return TrackerUtils.getUrlConfig().getReportUrl();
    }

    /**
     * Lazily rebuilds the executor when the field is null, so a cleared executor is replaced
     * rather than returned as null.
     */
    @Override
    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(threadFactory);
        }
        return executor;
    }

    @Override
    public void onPostFailed(List<TrackEvent> events, Throwable throwable) {
        // The reset runs first, ahead of both early returns, so an empty or unhandled failure
        // still resets posting.
        resetPosting();
        if (events == null || events.isEmpty()) {
            return;
        }
        if (listener == null) {
            return;
        }
        // With the registry wiring this gives the failed batch to TrackEventCache, closing the
        // loop between the two.
        listener.write(events);
    }

    @Override
    public boolean storeEvent(TrackEvent event) {
        return true;
    }

    @Override
    public boolean clearEvents(List<TrackEvent> events) {
        // 对于InstantSender 而言，只要发送后，缓存就清空了。
        return true;
    }

    @Override
    public int getBatchSize() {
        return 10;
    }

    @Override
    public List<TrackEvent> loadEvents(int maxEventCount) {
        return null;
    }

    @Override
    public int getMaxEvents() {
        return 1;
    }

    @Override
    public long getPeriod() {
        return 0;
    }
}
