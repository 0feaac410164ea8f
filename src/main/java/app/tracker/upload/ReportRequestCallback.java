package app.tracker.upload;

import app.datatracker.TrackCallback;
import app.util.AppUtils;

import java.util.List;

/**
 * Ties a report request to the events it carried. On failure it logs the URL and hands those same
 * events to the tracker's onPostFailed.
 */
public class ReportRequestCallback implements TrackCallback {

    public final List events;
    public final TrackerBase tracker;

    public ReportRequestCallback(TrackerBase tracker, List events) {
        this.tracker = tracker;
        this.events = events;
    }

    public void onFailed(String url, Throwable e) {
        AppUtils.debugLog(TrackerBase.TAG, "Tracker: Post statistic onFailed " + url);
        tracker.onPostFailed(events, e);
    }
}
