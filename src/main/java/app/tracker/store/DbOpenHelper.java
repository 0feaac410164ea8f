/*
 * Opens the event database at schema version 1 without creating or migrating anything itself.
 */
package app.tracker.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the event database; its tables are made by EventStore.initTable. */
public class DbOpenHelper extends SQLiteOpenHelper {

    public DbOpenHelper(Context context, String name) {
        // A null cursor factory means the default cursors are used.
        super(context, name, null, 1);
    }

    /**
     * This is empty, so a new database has no tables until EventStore.initTable runs.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
