/*
 * Process-wide store for the cmd event tables. It shares the base store's open helper and
 * therefore the same database file. Rows read back are built as CmdTrackEvent.
 */
package app.tracker.store;

import android.content.Context;

import com.norvarel.platform.datatracker.CmdTrackEvent;
import com.norvarel.platform.datatracker.TrackEvent;

/** The event store's cmd tables: the same database, read back as CmdTrackEvent. */
public class EventStoreManager extends SqliteEventStore {
    public static EventStoreManager instance;

    public static synchronized EventStoreManager getInstance(Context context) {
        // The instance is created lazily under the class lock, so concurrent callers get the same
        // one.
        if (instance == null) instance = new EventStoreManager(context);
        return instance;
    }

    public EventStoreManager(Context context) {
        super(context);
        // This replaces the helper set by super with the base singleton's helper, so all stores
        // write to one database.
        helper = SqliteEventStore.getInstance(context).helper;
    }

    @Override
    public TrackEvent newEvent(long id, String logId, String vn, String vc, long eventTime, String nt, String content) {
        return new CmdTrackEvent(id, logId, vn, vc, eventTime, nt, content);
    }
}
