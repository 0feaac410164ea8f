package app.tracker.upload;

import java.util.List;

/**
 * Clears the given events from the tracker's storage, then runs postTask on the same thread to
 * load and post the next batch.
 */
public class SaveAndPostTask implements Runnable {

    public final List events;
    public final TrackerBase tracker;

    public SaveAndPostTask(TrackerBase tracker, List events) {
        this.tracker = tracker;
        this.events = events;
    }

    @Override
    public void run() {
        tracker.clearEvents(events);
        tracker.postTask.run();
    }
}
