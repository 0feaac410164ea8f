/*
 * Stores command events in a per-process, per-config SQLite table and uploads them in batches
 * through TrackerBase. storeEvent inserts through EventStoreManager, and DbStoreListener passes
 * the events reported back by the store on to this tracker's listener. clearEvents deletes
 * uploaded rows by database id. If deletion fails, the ids are saved as a comma list in
 * SharedPreferences under idsKey. loadEvents then passes them as ids to leave out of the next
 * query, and the next clearEvents retries deleting them together with the new batch.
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
import app.tracker.store.EventStoreManager;
import app.util.AppUtils;

import com.norvarel.platform.datatracker.CmdTrackEvent;
import com.norvarel.platform.datatracker.TrackEvent;
import com.norvarel.platform.datatracker.utils.TrackerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;

public class CmdDelayTracker extends TrackerBase {

    public final static String TAG2 = "g";

    public final String cmdTableName;
    public final String idsKey;
    public SharedPreferences prefs;

    public CmdDelayTracker(Context context, CacheConfig config, EventSink listener) {
        super(context, config, listener);
        prefs = context.getSharedPreferences("cmd_data_tracker_shared_preferences", Context.MODE_PRIVATE);
        cmdTableName = buildTableName(context, config, "cmd_logs");
        // The preference key uses the same naming scheme as the table, so each table keeps its own
        // list of ids whose deletion failed.
        idsKey = buildTableName(context, config, "key_cmd_tracker_event");
        //注册cmd报表配置
        EventStoreManager.getInstance(context).initTable(cmdTableName);
    }

    /**
     * In a process named "com.x:push", with config max 100, period 60 and batch 20 differing from
     * the default, "cmd_logs" becomes "cmd_logs_push_max100_period60_batch20". In the main process
     * with default values it stays "cmd_logs".
     */
    public final String buildTableName(Context context, CacheConfig config, String baseName) {
        String resultName = baseName;
        boolean isMainProcess = ProcessNameUtil.isMainProcess(context);
        if (!isMainProcess) {
            String currentProcessName = ProcessNameUtil.getProcessName(context);
            String processSuffix = getProcessSuffix(currentProcessName);
            if (!TextUtils.isEmpty(processSuffix)) {
                resultName = baseName + "_" + processSuffix;
            }
        }

        if (config != null) {
            CacheConfig defaultConfig = null;
            TrackerProvider provider = TrackerConfig.getInstance().getProvider();
            if (provider != null) {
                defaultConfig = provider.getCacheConfig();
            }
            if (defaultConfig == null) {
                // When the provider gives no cache config, DefaultCacheConfig is the baseline that
                // decides whether the config suffix is added.
                defaultConfig = new DefaultCacheConfig();
            }

            // Only these three values are compared; a config that equals the default on all of
            // them shares the unsuffixed table.
            boolean isDefaultConfig = defaultConfig.getMaxEventCount() == config.getMaxEventCount()
                    && defaultConfig.getPeriodSeconds() == config.getPeriodSeconds()
                    && defaultConfig.getBatchEventCount() == config.getBatchEventCount();
            if (!isDefaultConfig) {
                resultName = resultName +
                        "_max" + config.getMaxEventCount() +
                        "_period" + config.getPeriodSeconds() +
                        "_batch" + config.getBatchEventCount();
            }
        }
        return resultName;
    }

    @Override
    public boolean storeEvent(TrackEvent event) {
        // The cast throws ClassCastException for events that are not CmdTrackEvent. The method
        // returns true without waiting for the insert result.
        CmdTrackEvent cmdTrackEvent = (CmdTrackEvent) event;
        //存储到指定表
        EventStoreManager.getInstance(context).insertEvent(cmdTableName, cmdTrackEvent, new DbStoreListener(CmdDelayTracker.this));
        return true;
    }

    @Override
    public boolean clearEvents(List eventArray) {
        boolean flag;
        ArrayList<Long> events = null;
        // Null entries are skipped, so a list of only nulls is treated like an empty one and
        // returns false without touching the stored ids.
        if (eventArray != null && !eventArray.isEmpty()) {
            events = new ArrayList<>();
            for (int i = 0; i < eventArray.size(); i++) {
                CmdTrackEvent event = (CmdTrackEvent) eventArray.get(i);
                if (event == null) continue;
                events.add(event.getDbId());
            }
        }

        if (events == null || events.size() == 0) {
            flag = false;
        } else {
            SharedPreferences prefs = getPrefs();
            ArrayList<Long> reduplicativeIds = null;
            if (prefs != null) {
                String idsStr = prefs.getString(idsKey, "");
                if (!TextUtils.isEmpty(idsStr)) {
                    StringTokenizer tokenizerIds = new StringTokenizer(idsStr, ",");
                    try {
                        reduplicativeIds = new ArrayList<>();
                        while (tokenizerIds.hasMoreElements()) {
                            reduplicativeIds.add(Long.parseLong(tokenizerIds.nextToken()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // One unparsable token discards the whole stored list for this round. That
                        // string is left in place until a later delete result overwrites or clears
                        // it.
                        reduplicativeIds = null;
                    }
                }
            }
            //上次删除失败时存储的事件ID，与本次事件ID拼凑，一并清理
            if (reduplicativeIds != null && !reduplicativeIds.isEmpty()) {
                // An id present both in this batch and in the stored list appears twice, which
                // only repeats it inside the SQL IN list.
                events.addAll(reduplicativeIds);
            }

            long[] eventIds = null;
            if (!events.isEmpty()) {
                eventIds = new long[events.size()];
                for (int j = 0; j < eventIds.length; j++) {
                    eventIds[j] = events.get(j);
                }
            }

            if (DataTracker.fallback) {
                AppUtils.debugLog(TAG2, "cmd delay tracker clear track events ids = " + Arrays.toString(eventIds));
            }

            //从CMD表中删除
            flag = EventStoreManager.getInstance(context).deleteEvents(cmdTableName, eventIds);

            //成功，清理历史数据
            if (flag) {
                SharedPreferences sp = getPrefs();
                if (sp != null) {
                    String oldIdsStr = sp.getString(idsKey, "");
                    if (!TextUtils.isEmpty(oldIdsStr)) {
                        // After a successful delete, the retry list is emptied, since every stored
                        // id was included in this delete.
                        sp.edit().putString(idsKey, "").commit();
                    }
                }
            } else if (eventIds != null && eventIds.length != 0) {
                //失败，则存储本次的事件id
                //eg:id,id,id
                StringBuilder sb = new StringBuilder();
                // The merged ids, old and new, are saved as "12,13,3,7,". StringTokenizer ignores
                // the trailing comma when the list is read back.
                for (long e : eventIds) {
                    sb.append(e).append(",");
                }

                SharedPreferences sp = getPrefs();
                if (sp != null) {
                    sp.edit().putString(idsKey, sb.toString()).commit();
                }
            }
        }
        return flag;
    }

    @Override
    public List<CmdTrackEvent> loadEvents(int count) {
        SharedPreferences prefs = getPrefs();
        long[] reduplicativeIds = null;
        if (prefs != null) {
            String idsStr = prefs.getString(idsKey, "");
            if (!TextUtils.isEmpty(idsStr)) {
                StringTokenizer tokenizerIds = new StringTokenizer(idsStr, ",");
                try {
                    // countTokens sizes the array before parsing. A parse failure leaves
                    // reduplicativeIds null, so nothing is excluded from the query.
                    long[] parsedIds = new long[tokenizerIds.countTokens()];
                    int count2 = 0;
                    while (tokenizerIds.hasMoreElements()) {
                        parsedIds[count2] = Long.parseLong(tokenizerIds.nextToken());
                        count2++;
                    }
                    reduplicativeIds = parsedIds;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (DataTracker.fallback) {
            AppUtils.debugLog(TAG2, "cmd delay tracker get batch track events and redundancy ids = " + Arrays.toString(reduplicativeIds));
        }

        return EventStoreManager.getInstance(context).queryEvents(cmdTableName, count, reduplicativeIds);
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
        // Uploads run on the executor owned by EventStoreManager, not on a tracker-owned one.
        return EventStoreManager.executor;
    }

    /**
     * Reopens the preference file when the field is null, as long as a context is available;
     * otherwise it returns null and callers skip the id bookkeeping.
     */
    public final SharedPreferences getPrefs() {
        if (prefs == null) {
            if (context != null) {
                prefs = context.getSharedPreferences("cmd_data_tracker_shared_preferences", Context.MODE_PRIVATE);
            }
        }
        return prefs;
    }
}
