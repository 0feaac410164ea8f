/*
 * Process-wide store for the inno event tables. It uses the same open helper, and therefore the
 * same database file, as the base SqliteEventStore. Rows read back become InnoTrackEvent.
 */
package app.tracker.store;

import android.content.Context;

import com.norvarel.platform.datatracker.InnoTrackEvent;
import com.norvarel.platform.datatracker.TrackEvent;

/** The event store's inno tables: the same database, read back as InnoTrackEvent. */
public class InnoTrackerDispatcher extends SqliteEventStore {
    public static InnoTrackerDispatcher instance;

    public static synchronized InnoTrackerDispatcher getInstance(Context context) {
        // The instance is made on first use under the class lock, so only one exists per process.
        if (instance == null) instance = new InnoTrackerDispatcher(context);
        return instance;
    }

    public InnoTrackerDispatcher(Context context) {
        super(context);
        // The helper from super is swapped for the base singleton's helper, so the inno tables
        // live in the shared database.
        helper = SqliteEventStore.getInstance(context).helper;
    }

    @Override
    public TrackEvent newEvent(long id, String logId, String vn, String vc, long eventTime, String nt, String content) {
        return new InnoTrackEvent(id, logId, vn, vc, eventTime, nt, content);
    }
}
