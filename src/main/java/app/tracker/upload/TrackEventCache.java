/*
 * Persists ordinary track events in a SqliteEventStore table and deletes them once uploaded. Its
 * table name and the preference key holding IDs whose deletion failed are both built from the
 * process and the config. Each pipeline therefore gets its own rows and its own leftover list in
 * the "data_tracker_shared_preferences" file, separate from the inno file. Events the store
 * reports as written are forwarded to the listener, the InstantSender in the registry, and
 * leftover IDs are appended to each clear and passed to each load.
 */
package app.tracker.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.datatracker.DataTracker;
import app.datatracker.CacheConfig;
import app.datatracker.EventSink;
import app.datatracker.TrackerConfig;
import app.datatracker.TrackerProvider;
import app.storage.ProcessNameUtil;
import app.tracker.store.EventStore;
import app.tracker.store.SqliteEventStore;
import app.util.AppUtils;

import com.norvarel.platform.datatracker.TrackEvent;
import com.norvarel.platform.datatracker.utils.TrackerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;

/**
 * 事件数据库缓存
 */
public class TrackEventCache extends TrackerBase<TrackEvent> {

    public static final String TAG = "i";

    public final String tableName;

    // 删除失败的事件ID在 SharedPreferences 中的键
    public final String idsKey;


    /**
     * Opened in the constructor; getPrefs restores it if it becomes null.
     */
    public SharedPreferences prefs;

    public TrackEventCache(Context context, CacheConfig config, EventSink listener) {
        super(context, config, listener);
        prefs = context.getSharedPreferences("data_tracker_shared_preferences", Context.MODE_PRIVATE);
        tableName = buildTableName(context, config, "logs");
        idsKey = buildTableName(context, config, "key_tracker_event");
        // Creating the table here means storeEvent can insert from the first call.
        SqliteEventStore.getInstance(context).initTable(tableName);
    }

    @Override
    public boolean storeEvent(TrackEvent event) {
        // The anonymous callback reads the inherited listener field when the store finishes, so a
        // listener replaced after construction still receives later results.
        SqliteEventStore.getInstance(context).insertEvent(tableName, event, new EventStore.EventStoreListener() {// 写入数据库
            @Override
            public void onEventsStored(List list) {
                if (listener == null) {
                    return;
                }
                listener.write(list);
            }
        });
        // True is returned regardless of the insert outcome.
        return true;
    }

    /**
     * Example: a batch with IDs 7 and 8 and a saved list "4,9," deletes 7, 8, 4 and 9. Success
     * empties the saved list; failure stores "7,8,4,9,". Saved IDs therefore accumulate until one
     * delete succeeds.
     */
    @Override
    public boolean clearEvents(List<TrackEvent> events) {
        List<Long> ids = null;
        if (events != null && !events.isEmpty()) {
            ids = new ArrayList<Long>();
            for (int i = 0; i < events.size(); ++i) {
                TrackEvent event = events.get(i);
                if (null != event) {
                    ids.add(event.getDbId());
                }
            }
        }

        // No usable IDs means nothing is deleted and the saved list is left alone, so the method
        // returns false.
        if (null == ids || ids.size() == 0) {
            return false;
        }

        List<Long> strayIds = null;
        SharedPreferences sp = getPrefs();
        if (null != sp) {
            String sET = sp.getString(idsKey, "");
            if (!TextUtils.isEmpty(sET)) {
                StringTokenizer st = new StringTokenizer(sET, ",");
                try {
                    strayIds = new ArrayList<Long>();
                    while (st.hasMoreElements()) {
                        strayIds.add(Long.parseLong(st.nextToken()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unparsable saved text is dropped for this attempt only; a successful delete
                    // then erases it.
                    strayIds = null;
                }
            }
        }
        if (strayIds != null && !strayIds.isEmpty()) {
            ids.addAll(strayIds);
        }

        // ids is non-empty here, so idArray is always built; the null initial value only shows up
        // if that check changes.
        long[] idArray = null;
        if (!ids.isEmpty()) {
            int size = ids.size();
            idArray = new long[size];
            for (int i = 0; i < size; ++i) {
                idArray[i] = ids.get(i);
            }
        }
        if (DataTracker.fallback) {
            // 打印此次清除的事件ID
            AppUtils.debugLog(TAG, "clear track events ids = " + Arrays.toString(idArray));
        }
        boolean clearResult = SqliteEventStore.getInstance(context).deleteEvents(tableName, idArray);
        if (clearResult) {
            SharedPreferences sharedPreferences = getPrefs();
            if (sharedPreferences != null) {
                String temp = sharedPreferences.getString(idsKey, "");
                if (!TextUtils.isEmpty(temp)) {
                    // Skipped when the key is already empty, so a normal successful delete costs
                    // no commit.
                    sharedPreferences.edit().putString(idsKey, "").commit();
                }
            }
        } else {
            if (idArray != null && idArray.length != 0) {
                StringBuilder sb = new StringBuilder();
                for (int index = 0; index < idArray.length; ++index) {
                    sb.append(idArray[index]);
                    sb.append(",");
                }
                SharedPreferences sharedPreferences = getPrefs();
                if (sharedPreferences != null) {
                    // commit writes synchronously, so the leftover list is on disk before
                    // clearEvents returns false.
                    sharedPreferences.edit().putString(idsKey, sb.toString()).commit();
                }

            }
        }
        return clearResult;
    }

    /**
     * Reads the saved leftover IDs into an array sized by countTokens and hands them, with the
     * limit, to SqliteEventStore.queryEvents.
     */
    @Override
    public List<TrackEvent> loadEvents(int limit) {
        long strayIds[] = null;
        SharedPreferences sp = getPrefs();
        if (null != sp) {
            String sET = sp.getString(idsKey, "");
            if (!TextUtils.isEmpty(sET)) {
                StringTokenizer st = new StringTokenizer(sET, ",");
                try {
                    long[] parsedIds = new long[st.countTokens()];
                    int count = 0;
                    while (st.hasMoreElements()) {
                        parsedIds[count] = Long.parseLong(st.nextToken());
                        count++;
                    }
                    strayIds = parsedIds;
                } catch (Exception e) {
                    // A parse failure leaves strayIds null rather than partly filled, so the query
                    // gets no leftover IDs.
                    e.printStackTrace();
                }
            }
        }

        if (DataTracker.fallback) {
            AppUtils.debugLog(TAG, "get batch track events and redundancy ids = " + Arrays.toString(strayIds));
        }
        return SqliteEventStore.getInstance(context).queryEvents(tableName, limit, strayIds);
    }

    @Override
    public HashMap<String, String> buildParams(String versionCode, String versionName) {
        return TrackerUtils.buildCommonParams(versionCode, versionName);
    }

    @Override
    public String getReportUrl() {
        return TrackerUtils.getUrlConfig().getReportUrl();
    }

    @Override
    public ExecutorService getExecutor() {
        // Work runs on the store's static executor, which every TrackEventCache shares.
        return SqliteEventStore.executor;
    }


    /**
     * Reopens the preferences file if the field was nulled; returns null when the context is also
     * null.
     */
    public final SharedPreferences getPrefs() {
        if (prefs == null) {
            if (context != null) {
                prefs = context.getSharedPreferences("data_tracker_shared_preferences", Context.MODE_PRIVATE);
            }
        }
        return prefs;
    }

    /**
     * Outside the main process the process tag is appended, so each process uses its own table. A
     * config equal to the provider's CacheConfig, or to DefaultCacheConfig when there is none, adds
     * nothing; otherwise its values are appended. Example: max event count 50, period 30 and
     * batch count 10 on "logs" give "logs_max50_period30_batch10". A null config skips the comparison.
     */
    public final String buildTableName(Context context, CacheConfig config, String name) {
        // In a secondary process, the tag from getProcessSuffix keeps this process off the main
        // process's table and key.
        if (!ProcessNameUtil.isMainProcess(context)) {
            String processName = ProcessNameUtil.getProcessName(context);
            String processTag = getProcessSuffix(processName);
            if (!TextUtils.isEmpty(processTag)) {
                name = name + "_" + processTag;
            }
        }
        if (null == config) {
            return name;
        }
        CacheConfig currentConfig = null;
        TrackerProvider provider = TrackerConfig.getInstance().getProvider();
        if (null != provider) {
            currentConfig = provider.getCacheConfig();
        }
        if (null == currentConfig) {
            currentConfig = new DefaultCacheConfig();
        }

        // Equality with the provider's current config means the default table is used. For
        // example, DefaultCacheConfig with no provider leaves "logs" unchanged in the main
        // process.
        boolean defaultConfig = currentConfig.getMaxEventCount() == config.getMaxEventCount();
        defaultConfig = defaultConfig && currentConfig.getPeriodSeconds() == config.getPeriodSeconds();
        defaultConfig = defaultConfig && currentConfig.getBatchEventCount() == config.getBatchEventCount();
        if (!defaultConfig) {
            name += "_max" + config.getMaxEventCount() + "_period" + config.getPeriodSeconds() + "_batch" + config.getBatchEventCount();
        }
        return name;
    }
}
