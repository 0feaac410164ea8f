/*
 * Keeps inno events in a table managed by InnoTrackerDispatcher and removes them after upload. The
 * table name and the preference key for IDs whose deletion failed both derive from the process and
 * the config, so separate pipelines do not share rows or leftover IDs. When the dispatcher reports
 * events stored, they go to the listener, which the registry sets to the inno instant sender. IDs
 * left by a failed delete are saved in SharedPreferences, passed along on the next load and
 * retried on the next clear.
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
import app.tracker.store.InnoTrackerDispatcher;
import app.util.AppUtils;

import com.norvarel.platform.datatracker.InnoTrackEvent;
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
public class InnoTrackEventCache extends TrackerBase<InnoTrackEvent> {

    public static final String TAG = "l";

    public final String tableName;

    // 删除失败的事件ID在 SharedPreferences 中的键
    public final String idsKey;

    /**
     * Opened in the constructor and reopened lazily by getPrefs if it is ever null.
     */
    public SharedPreferences prefs;

    public InnoTrackEventCache(Context context, CacheConfig config, EventSink listener) {
        super(context, config, listener);
        prefs = context.getSharedPreferences("inno_data_tracker_shared_preferences", Context.MODE_PRIVATE);
        tableName = buildTableName(context, config, "inno_logs");
        idsKey = buildTableName(context, config, "key_inno_tracker_event");
        // The table is set up at construction, before any storeEvent call inserts into it.
        InnoTrackerDispatcher.getInstance(context).initTable(tableName);
    }

    @Override
    public boolean storeEvent(InnoTrackEvent event) {
        // Returns true whatever the insert's outcome. The dispatcher's stored result reaches the
        // listener through ForwardingResultCallback.
        InnoTrackerDispatcher.getInstance(context).insertEvent(tableName, event, new ForwardingResultCallback(this));// 写入数据库
        return true;
    }

    /**
     * Example: events with database IDs 5 and 6, while the saved list is "3,", delete IDs 5, 6 and
     * 3 together. On success the saved list is emptied; on failure it becomes "5,6,3,". Because
     * the saved list is rewritten with every attempted ID, earlier leftovers are kept until a
     * delete succeeds.
     */
    @Override
    public boolean clearEvents(List<InnoTrackEvent> events) {
        List<Long> ids = null;
        if (events != null && !events.isEmpty()) {
            ids = new ArrayList<Long>();
            for (int i = 0; i < events.size(); ++i) {
                InnoTrackEvent event = events.get(i);
                if (null != event) {
                    ids.add(event.getDbId());
                }
            }
        }

        // Null events are skipped. An empty, null or all-null batch returns false without touching
        // the table or the saved list.
        if (null == ids || ids.size() == 0) {
            return false;
        }

        List<Long> strayIds = null;
        SharedPreferences sp = getPrefs();
        if (null != sp) {
            String sET = sp.getString(idsKey, "");
            if (!TextUtils.isEmpty(sET)) {
                // A trailing comma yields no extra token, since StringTokenizer skips empty ones.
                StringTokenizer st = new StringTokenizer(sET, ",");
                try {
                    strayIds = new ArrayList<Long>();
                    while (st.hasMoreElements()) {
                        strayIds.add(Long.parseLong(st.nextToken()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A malformed saved list is ignored for this delete; if the delete then
                    // succeeds, the list is cleared.
                    strayIds = null;
                }
            }
        }
        if (strayIds != null && !strayIds.isEmpty()) {
            ids.addAll(strayIds);
        }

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
            AppUtils.debugLog(TAG, "inno delay tracker clear track events ids = " + Arrays.toString(idArray));
        }
        boolean clearResult = InnoTrackerDispatcher.getInstance(context).deleteEvents(tableName, idArray);
        if (clearResult) {
            SharedPreferences sharedPreferences = getPrefs();
            if (sharedPreferences != null) {
                String temp = sharedPreferences.getString(idsKey, "");
                if (!TextUtils.isEmpty(temp)) {
                    // Only written when something is saved, which avoids a needless commit on the
                    // common path.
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
                    // Overwrites rather than appends; the array already contains the earlier
                    // leftovers merged above.
                    sharedPreferences.edit().putString(idsKey, sb.toString()).commit();
                }

            }
        }
        return clearResult;
    }

    /**
     * Parses the saved leftover IDs and passes them with the limit to queryEvents, so the
     * dispatcher sees which rows a failed delete left behind.
     */
    @Override
    public List<InnoTrackEvent> loadEvents(int limit) {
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
                    e.printStackTrace();
                }
            }
        }

        if (DataTracker.fallback) {
            AppUtils.debugLog(TAG, "inno delay tracker get batch track events and redundancy ids = " + Arrays.toString(strayIds));
        }
        return InnoTrackerDispatcher.getInstance(context).queryEvents(tableName, limit, strayIds);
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
        // Shares the dispatcher's static executor instead of owning one as the instant senders do.
        return InnoTrackerDispatcher.executor;
    }


    /**
     * Returns null only when both the cached preferences and the context are null; callers check
     * for that.
     */
    public final SharedPreferences getPrefs() {
        if (prefs == null) {
            if (context != null) {
                prefs = context.getSharedPreferences("inno_data_tracker_shared_preferences", Context.MODE_PRIVATE);
            }
        }
        return prefs;
    }

    /**
     * Outside the main process the process tag is appended, giving each process its own table. A
     * config matching the provider's CacheConfig, or DefaultCacheConfig when there is none, adds
     * nothing; otherwise its values are appended. Example: max event count 50, period 30 and
     * batch count 10 on "inno_logs" give "inno_logs_max50_period30_batch10".
     */
    public final String buildTableName(Context context, CacheConfig config, String name) {
        if (!ProcessNameUtil.isMainProcess(context)) {
            String processName = ProcessNameUtil.getProcessName(context);
            String processTag = getProcessSuffix(processName);
            if (!TextUtils.isEmpty(processTag)) {
                name = name + "_" + processTag;
            }
        }
        // With a null config only the process tag is added, so in the main process "inno_logs" is
        // returned as is.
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

        // All three values must match for the name to stay unsuffixed; a difference in any one
        // adds the full suffix.
        boolean defaultConfig = currentConfig.getMaxEventCount() == config.getMaxEventCount();
        defaultConfig = defaultConfig && currentConfig.getPeriodSeconds() == config.getPeriodSeconds();
        defaultConfig = defaultConfig && currentConfig.getBatchEventCount() == config.getBatchEventCount();
        if (!defaultConfig) {
            name += "_max" + config.getMaxEventCount() + "_period" + config.getPeriodSeconds() + "_batch" + config.getBatchEventCount();
        }
        return name;
    }
}
