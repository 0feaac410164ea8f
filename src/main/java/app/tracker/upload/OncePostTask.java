package app.tracker.upload;

/**
 * Runs one flush of the tracker when tryPostBatch schedules it, printing any exception instead of
 * letting it escape.
 */
public class OncePostTask implements Runnable {

    public final TrackerBase tracker;

    public OncePostTask(TrackerBase tracker) {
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
