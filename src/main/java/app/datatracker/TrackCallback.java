/*
 * Empty marker type for report callbacks; DefaultTrackerProvider casts it to
 * ReportRequestCallback.
 */
package app.datatracker;

public interface TrackCallback {
}
