/*
 * Keeps tracked events in SQLite as the store for TrackEvent. It supplies the table schema and the
 * insert, query and delete SQL, binds events into the insert statement, and turns query cursors
 * back into TrackEvent objects. getInstance creates one instance lazily, and every instance shares
 * one static single-thread executor whose threads are named dataTracker_db_N. The column order in
 * insertSql must match the bind positions in bindAndInsert. parseCursor reads columns by the names
 * that createTableSql defines.
 */
package app.tracker.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.norvarel.platform.datatracker.TrackEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class SqliteEventStore extends EventStore<TrackEvent> {

    public DbOpenHelper helper;
    public static volatile SqliteEventStore instance;
    public static final ThreadFactory threadFactory = new ThreadFactory() {

        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "dataTracker_db_" + counter.getAndIncrement());
        }
    };
    public static ExecutorService executor = Executors.newSingleThreadExecutor(threadFactory);

    /**
     * The unsynchronized first check returns fast once instance is set. The volatile field and the
     * second check under the class lock make concurrent first calls build only one store.
     */
    public static SqliteEventStore getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (SqliteEventStore.class) {
            if (instance == null) {
                instance = new SqliteEventStore(context);
            }
            return instance;
        }
    }

    public SqliteEventStore(Context context) {
        helper = new DbOpenHelper(context, createDbConfig(context));
    }

    @Override
    public String getDbName() {
        return "data_tracker_v2.db";
    }

    @Override
    public String createTableSql(String tableName) {
        // _id is filled by AUTOINCREMENT, and log_id is the only column declared NOT NULL. Under
        // SQLite's type-affinity rules, the declared type LONG gives event_time numeric affinity.
        return String.format(
                "CREATE TABLE IF NOT EXISTS %s\n" +
                        "(\n" +
                        "%s INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                        "%s TEXT NOT NULL,\n" +
                        "%s LONG,\n" +
                        "%s TEXT,\n" +
                        "%s TEXT,\n" +
                        "%s TEXT,\n" +
                        "%s TEXT\n" +
                        ")",
                tableName,
                "_id",
                "log_id",
                "event_time",
                "version_name",
                "version_code",
                "network_type",
                "data"
        );
    }

    @Override
    public String insertSql(String tableName) {
        // _id is left out, so SQLite assigns it. The six placeholders are bound in this column
        // order by bindAndInsert.
        return String.format("INSERT INTO %s(%s, %s, %s, %s, %s, %s) VALUES (?, ?, ?, ?, ?, ?)",
                tableName,
                "log_id",
                "event_time",
                "version_name",
                "version_code",
                "network_type",
                "data"
        );
    }

    @Override
    public String querySql(String tableName, int limitCount, long[] reduIds) {
        //只读取最小版本号的事件
        String maxSubQuerySQL = "select version_name from " + tableName +
                " order by version_name limit 1";
        // version_name is compared as text, so the subquery picks the lexically smallest value.
        // Only rows with that exact version are returned.
        StringBuilder builder = new StringBuilder("SELECT * FROM ")
                .append(tableName).append("\n")
                .append("where ").append("version_name")
                .append("=(").append(maxSubQuerySQL).append(")");

        //排除指定ID的事件
        if (reduIds != null && reduIds.length > 0) {
            // Arrays.toString([3, 7]) gives "[3, 7]"; stripping the brackets leaves "3, 7", which
            // becomes "_id not in (3, 7)".
            String originStr = Arrays.toString(reduIds);
            String trimmedStr = originStr.substring(1, originStr.length() - 1);
            builder.append(" and ").append("_id")
                    .append(" not in (").append(trimmedStr).append(")");
        }

        // With table t and limit 20, the query ends "ORDER BY _id LIMIT 20", so the oldest rows
        // come first.
        builder.append("\n").append("ORDER BY ").append("_id")
                .append("\n").append("LIMIT ").append(limitCount);
        return builder.toString();
    }

    @Override
    public String deleteSql(String tableName, long[] ids) {
        if (ids.length == 0) {
            // An empty id list yields null instead of SQL, since "in ()" would have no ids to
            // match.
            return null;
        }
        // For ids [5, 9] on table t, the result is "DELETE FROM t WHERE _id in (5, 9);".
        String originStr = Arrays.toString(ids);
        String trimmedStr = originStr.substring(1, originStr.length() - 1);
        return String.format("DELETE FROM %s WHERE %s in (%s);",
                tableName,
                "_id",
                trimmedStr
        );
    }

    @Override
    public SQLiteOpenHelper getOpenHelper() {
        return helper;
    }

    @Override
    public ExecutorService getExecutor() {
        return executor;
    }

    @Override
    public List<TrackEvent> parseCursor(Cursor cursor) {
        List<TrackEvent> events = null;
        // Returns null, not an empty list, when the cursor is null, closed or has no rows.
        if (cursor == null || cursor.isClosed() || !cursor.moveToFirst()) {
            return events;
        }
        events = new ArrayList<>(32);
        do {
            long id = cursor.getLong(cursor.getColumnIndex("_id"));
            String logId = cursor.getString(cursor.getColumnIndex("log_id"));
            long eventTime = cursor.getLong(cursor.getColumnIndex("event_time"));
            String vn = cursor.getString(cursor.getColumnIndex("version_name"));
            String vc = cursor.getString(cursor.getColumnIndex("version_code"));
            String nt = cursor.getString(cursor.getColumnIndex("network_type"));
            String content = cursor.getString(cursor.getColumnIndex("data"));
            //统一唯一键
            String newLogId = logId + '|' + id;

            try {
                JSONObject json = new JSONObject(content);
                json.putOpt("log_id", newLogId);
                content = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            TrackEvent event = newEvent(id, logId, vn, vc, eventTime, nt, content);
            events.add(event);
        } while (cursor.moveToNext());
        return events;
    }

    /** The event a row is read back as; the inno and cmd stores read their own kinds. */
    public TrackEvent newEvent(long id, String logId, String vn, String vc, long eventTime, String nt, String content) {
        return new TrackEvent(id, logId, vn, vc, eventTime, nt, content);
    }

    @Override
    public void bindAndInsert(SQLiteStatement statement, List<TrackEvent> events) {
        // The same statement is reused for every event; all six parameters are rebound before each
        // executeInsert, so no value carries over from the previous row.
        if (!events.isEmpty()) {
            for (TrackEvent event : events) {
                statement.bindString(1, event.getLogId());
                statement.bindLong(2, event.getEventTime());
                statement.bindString(3, event.getVersionName());
                // The version code is stored as text via String.valueOf, which matches the TEXT
                // column.
                statement.bindString(4, String.valueOf(event.getVersionCode()));
                statement.bindString(5, event.getNetworkType());
                statement.bindString(6, event.toJson());
                statement.executeInsert();
            }
        }
    }
}
