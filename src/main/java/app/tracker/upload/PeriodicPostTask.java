package app.tracker.upload;

/**
 * Runs the tracker's flush for the fixed-rate task. Exceptions are caught because one escaping
 * would stop all later runs.
 */
public class PeriodicPostTask implements Runnable {
    public final TrackerBase tracker;

    public PeriodicPostTask(TrackerBase tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        try {
            tracker.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
