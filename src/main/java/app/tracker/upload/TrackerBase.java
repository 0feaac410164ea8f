/*
 * Base for trackers that buffer events and upload them in batches. write stores each event through
 * the subclass and counts it in pendingCount. When the count reaches getMaxEvents, or when the
 * fixed-rate task set up in the constructor fires, flush claims the posting flag and runs postTask
 * on the subclass's executor. postTask loads up to getBatchSize events and hands them to doPost,
 * which serializes them to a JSON array and reports them through the configured provider.
 * resetPosting clears the posting flag and pendingCount together; it runs when a load comes back
 * empty and on failure.
 */
package app.tracker.upload;

import android.content.Context;
import android.text.TextUtils;

import app.datatracker.CacheConfig;
import app.datatracker.EventSink;
import app.datatracker.TrackerConfig;
import app.util.AppUtils;

import com.norvarel.platform.datatracker.TrackEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TrackerBase<T extends TrackEvent> implements EventSink<T> {

    public static final String TAG = "a";

    public CacheConfig config;
    public ScheduledExecutorService scheduler;
    public EventSink listener;
    public Context context;
    /**
     * Runs on the subclass's executor: it loads one batch and posts it. An empty or null load ends
     * in resetPosting.
     */
    public Runnable postTask = new Runnable() {
        @Override
        public void run() {
            int batchSize = getBatchSize();
            List<T> events = loadEvents(batchSize);
            doPost(TrackerBase.this, context, events);
        }
    };
    /**
     * Set by flush before postTask is queued, so only one flush-driven upload can be queued or
     * running until resetPosting clears it. postList does not check it.
     */
    public AtomicBoolean posting = new AtomicBoolean(false);
    /**
     * Counts events written since the last reset; tryPostBatch compares it with getMaxEvents.
     */
    public AtomicInteger pendingCount = new AtomicInteger(0);

    public static final ThreadFactory threadFactory = new ThreadFactory() {

        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "dataTracker_task_" + counter.getAndIncrement());
        }
    };

    public TrackerBase(Context context, CacheConfig config, EventSink listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        // The field has no initializer, so it is null on every construction here; tryPostBatch
        // repeats the check.
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1, threadFactory);
        }
        // getPeriod runs inside this constructor, so a subclass override runs before that
        // subclass's own fields are initialized.
        long period = getPeriod();
        AppUtils.debugLog(TAG, "Tracker: execute period task to post statistic log and period time = " + period);
        if (period > 0) {
            // The period is in seconds. For 60, the first run starts after 60000 ms and then
            // repeats every 60000 ms. Zero or negative periods schedule nothing.
            scheduler.scheduleAtFixedRate(new PeriodicPostTask(this), period * 1000, period * 1000, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void flush() {
        AppUtils.debugLog(TAG, "Tracker: Start to post statistic log");
        ExecutorService executor = getExecutor();
        if (executor == null) return;
        // Only the caller that flips the flag from false to true queues postTask; concurrent
        // flushes are ignored until the flag is reset.
        if (posting.compareAndSet(false, true)) {
            executor.execute(postTask);
        } else {
            AppUtils.debugLog(TAG, "Tracker: Try to post statistic when app is posting and ignore this request!!!");
        }
    }

    @Override
    public void write(List<T> events) {
        if (events == null || events.isEmpty()) return;
        for (T e : events) {
            if (e == null) continue;
            storeEvent(e);
            pendingCount.incrementAndGet();
        }
        tryPostBatch();
    }

    public final void tryPostBatch() {
        int maxEvents = getMaxEvents();
        // With maxEvents 50 and 49 pending, writing 3 more makes 52, so a post is scheduled. With
        // no config, maxEvents is 0 and every write schedules one.
        if (pendingCount.get() < maxEvents) return;
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1, threadFactory);
        }
        AppUtils.debugLog(TAG, "Tracker: execute single task to post statistic log");
        scheduler.schedule(new OncePostTask(this), 0, TimeUnit.MILLISECONDS);
    }

    public static void doPost(final TrackerBase tracker, Context context, List list) {
        if (context == null) {
            // The list is null here, so overrides of onPostFailed receive no events to retry.
            tracker.onPostFailed(null, new NullPointerException("Tracker try to post and context is Null"));
            return;
        }
        if (list == null || list.isEmpty()) {
            // Clearing the flag on an empty load lets the next flush run.
            tracker.resetPosting();
            return;
        }
        String body;
        try {
            JSONArray array = new JSONArray();
            for (Object event : list) {
                if (event == null) {
                    continue;
                }
                // Each event's toJson output is parsed back into a JSONObject; one malformed event
                // fails the whole batch through the catch below.
                JSONObject json = new JSONObject(((TrackEvent) event).toJson());
                array.put(json);
            }
            body = array.toString();
        } catch (Exception e) {
            e.printStackTrace();
            tracker.onPostFailed(list, e);
            return;
        }
        if (TextUtils.isEmpty(body)) {
            AppUtils.errorLog(TAG, "Tracker: build report events content failed, body = null");
            tracker.onPostFailed(list, new NullPointerException("Tracker try to post content failed & body is Null"));
            return;
        }
        // The headers use the first event's version code and name for the whole batch.
        TrackEvent event = (TrackEvent) list.get(0);
        HashMap<String, String> headers = tracker.buildParams(event.getVersionCode(), event.getVersionName());
        AppUtils.debugLog(TAG, "Tracker: 上报：" + body);
        TrackerConfig.getInstance().getProvider().report(tracker.getReportUrl(), headers, body, new ReportRequestCallback(tracker, list));
    }

    public int getBatchSize() {
        int default_batch_size = 10;
        // A negative batch count falls back to 10. Zero is returned as is. No config gives 0.
        int value = config != null ? config.getBatchEventCount() : 0;
        return value < 0 ? default_batch_size : value;
    }

    public int getMaxEvents() {
        // Without a config this is 0, which makes tryPostBatch fire on every write.
        return config != null ? config.getMaxEventCount() : 0;
    }

    public long getPeriod() {
        return config != null ? config.getPeriodSeconds() : 0;
    }

    public String getProcessSuffix(String processName) {
        String processSuffix = "";
        // "com.app:push" gives "push". A name without a colon gives "", and so does one ending in
        // a colon.
        if (!TextUtils.isEmpty(processName)) {
            if (processName.contains(":")) {
                try {
                    int beginIndex = processName.lastIndexOf(":") + 1;
                    processSuffix = processName.substring(beginIndex, processName.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return processSuffix;
    }

    public abstract boolean storeEvent(T event);

    public abstract boolean clearEvents(List<T> eventArray);

    public abstract List<T> loadEvents(int count);

    public abstract String getReportUrl();

    public abstract HashMap<String, String> buildParams(String versionCode, String versionName);

    public abstract ExecutorService getExecutor();

    public void onPostFailed(List<T> events, Throwable e) {
        resetPosting();
    }

    public void postEvent(T event) {
        if (event == null) return;
        Object topic = event.get("topic");
        // Events without a topic, or with an empty string as topic, are dropped silently.
        if (topic == null || "".equals(topic)) return;
        List<T> events = new ArrayList<>();
        events.add(event);
        postList(events);
    }

    /**
     * Posts on the executor directly, without claiming the posting flag or counting pendingCount,
     * so it can run alongside a flush-driven upload.
     */
    public void postList(final List<T> events) {
        ExecutorService executor = getExecutor();
        if (executor == null) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                doPost(TrackerBase.this, context, events);
            }
        });
    }

    public final void resetPosting() {
        posting.set(false);
        pendingCount.set(0);
    }
}
