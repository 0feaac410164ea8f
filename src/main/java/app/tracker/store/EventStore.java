package app.tracker.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.norvarel.platform.datatracker.TrackEvent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Event tables in one SQLite database. Inserts run on getExecutor; queries and deletes run on the
 * caller's thread, which for the trackers is that same executor.
 */
public abstract class EventStore<T extends TrackEvent> {

    /** Gets the events that could not be stored, so they can be posted at once instead. */
    public interface EventStoreListener {
        void onEventsStored(List events);
    }

    public abstract String getDbName();

    public abstract String createTableSql(String tableName);

    public abstract String insertSql(String tableName);

    public abstract String querySql(String tableName, int limitCount, long[] reduIds);

    public abstract String deleteSql(String tableName, long[] ids);

    public abstract SQLiteOpenHelper getOpenHelper();

    public abstract ExecutorService getExecutor();

    public abstract List<T> parseCursor(Cursor cursor);

    public abstract void bindAndInsert(SQLiteStatement statement, List<T> events);

    public String createDbConfig(Context context) {
        return getDbName();
    }

    public void initTable(String tableName) {
        getOpenHelper().getWritableDatabase().execSQL(createTableSql(tableName));
    }

    public void insertEvent(final String tableName, final T event, final EventStoreListener listener) {
        getExecutor().execute(() -> {
            List<T> events = Collections.singletonList(event);
            try {
                bindAndInsert(getOpenHelper().getWritableDatabase().compileStatement(insertSql(tableName)), events);
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) listener.onEventsStored(events);
            }
        });
    }

    public boolean deleteEvents(String tableName, long[] ids) {
        String sql = deleteSql(tableName, ids);
        if (sql == null) return false;
        try {
            getOpenHelper().getWritableDatabase().execSQL(sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** At most limitCount events of the table, leaving out the ids given; null when there are none. */
    @SuppressWarnings("unchecked")
    public <E extends T> List<E> queryEvents(String tableName, int limitCount, long[] reduIds) {
        try (Cursor cursor = getOpenHelper().getReadableDatabase().rawQuery(querySql(tableName, limitCount, reduIds), null)) {
            return (List<E>) parseCursor(cursor);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
