/*
 * Queues analytics events, keeps a copy of each in UniBundle keyed by its hash code, and sends
 * them to CoreConstant.TRACK_URL either at once or in batches. track caches every event through
 * putCache, then either reports it straight away or appends it to mEventInfos. flush sends the
 * whole list and is run both by callers and by a task that repeats every 15 seconds. A successful
 * response calls releaseCache with the codes held in the TrackData, so events whose send fails
 * stay cached and are reloaded into mEventInfos when the helper is next constructed.
 */
package com.garrarel.analytics.report;

import android.text.TextUtils;

import com.garrarel.analytics.CoreConstant;
import com.garrarel.analytics.data.databean.EventInfo;
import com.garrarel.analytics.network.HttpCallback;
import com.garrarel.analytics.network.HttpMethod;
import com.garrarel.analytics.network.HttpUtils;
import com.garrarel.analytics.network.RequestHelper;
import com.garrarel.analytics.util.HandlerUtil;
import com.garrarel.analytics.util.JSONUtils;
import com.garrarel.analytics.util.UniBundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class GrowthReportHelper {

    /**
     * Volatile for the double-checked locking in getInstance; the first call also starts the
     * periodic flush from the constructor.
     */
    private volatile static GrowthReportHelper instance;

    public static GrowthReportHelper getInstance() {
        if (instance == null) {
            synchronized (GrowthReportHelper.class) {
                if (instance == null) {
                    instance = new GrowthReportHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Events waiting for the next flush; starts out holding any cached events that
     * initCacheEventInfo reloads.
     */
    public List<EventInfo> mEventInfos = new ArrayList<>();
    /**
     * Hash codes of every event still cached, including events sent immediately, not only queued
     * ones; written back to UniBundle under sp_event_list after each change.
     */
    private List<Integer> mEventCodeList = new ArrayList<>();
    /**
     * Delay between periodic flushes in milliseconds: 15 * 1000 = 15000.
     */
    private static final int DEFAULT_ALLCACHE_TIME = 15 * 1000;


    public GrowthReportHelper() {
        initCacheEventInfo();
        // The runnable posts itself again after each flush, so flushing keeps repeating every 15
        // seconds.
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                getInstance().flush();
                HandlerUtil.postDelayed(this, DEFAULT_ALLCACHE_TIME);
            }
        }, DEFAULT_ALLCACHE_TIME);
    }

    //从SP中获取缓存的数据
    private void initCacheEventInfo() {
        try {
            // requireNonNull turns a missing list into an exception that the catch below swallows,
            // so with nothing cached both lists stay empty.
            mEventCodeList.addAll(((Collection<Integer>) Objects.requireNonNull(UniBundle.getObject("sp_event_list"))));
            Iterator<Integer> iterator = mEventCodeList.iterator();
            while (iterator.hasNext()) {
                int code = iterator.next();
                String s = UniBundle.getString(code + "", "");
                if (!TextUtils.isEmpty(s)) {
                    EventInfo eventInfo = JSONUtils.parseObject(s, EventInfo.class);
                    if (eventInfo != null) {
                        mEventInfos.add(eventInfo);
                        continue;
                    }
                }
                // A code with no stored string, or with one that does not parse, is dropped from
                // the index so it is not looked up again; the shortened index is stored only at
                // the next putCache or releaseCache.
                iterator.remove();
            }
        } catch (Throwable throwable) {
            // 缓存读取失败时忽略
        }
    }

    /**
     * Synchronized with flush, putCache and releaseCache so the lists never change concurrently.
     * Example: track(7, p, false) caches the event and adds it to mEventInfos. With true, the
     * event is encoded and sent at once and never enters mEventInfos, yet it stays cached until
     * the send succeeds.
     */
    public synchronized void track(int event_id, JSONObject properties, boolean isImmediate) {
        EventInfo eventInfo = new EventInfo(event_id, properties);
        putCache(eventInfo);
        if (isImmediate) {
            //立刻上报
            reportData(TrackRequestHelper.getTrackJsonData(eventInfo));
        } else {
            mEventInfos.add(eventInfo);
        }
    }

    public synchronized void flush() {
        if (!mEventInfos.isEmpty()) {
            // The payload string and the code list are built before clear(), so emptying the queue
            // does not affect the data being sent.
            reportData(TrackRequestHelper.getTrackJsonData(mEventInfos));
            mEventInfos.clear();
        }
    }

    /**
     * Sends one TrackData as a GET request whose only parameter is the encoded payload under key
     * d. Failures and the parsed body are ignored; only a response leads to releaseCache, so
     * events that were not sent keep their cached copies.
     */
    public void reportData(final TrackData data) {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("d", data.getRequestDataStr());
        new RequestHelper.Builder(HttpMethod.GET, CoreConstant.TRACK_URL)
                .params(mParams)
                .header(HttpUtils.getReportHeader())
                .callback(new HttpCallback() {
                    @Override
                    public Object onParseResponse(String result) {
                        return null;
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {

                    }

                    @Override
                    public void onResponse(Object response) {
                        releaseCache(data.getEventCodeList());
                    }

                    @Override
                    public void onAfter() {

                    }
                })
                .execute();
    }

    public synchronized void putCache(EventInfo eventInfo) {
        // The key is the event's hashCode, the same value generateTrackData records, which lets
        // releaseCache find this entry after a successful send.
        int eventCode = eventInfo.hashCode();
        mEventCodeList.add(eventCode);
        UniBundle.putString(eventCode + "", JSONUtils.toJSONString(eventInfo));
        // The whole code list is rewritten after each add, so the stored index matches the
        // per-event entries.
        UniBundle.putObject("sp_event_list", mEventCodeList);
    }

    public synchronized void releaseCache(List<Integer> eventCodeList) {
        if (eventCodeList == null) {
            return;
        }
        for (Integer eventCode : eventCodeList) {
            UniBundle.remove(eventCode + "");
        }
        // removeAll drops every occurrence of each reported code before the index is written back.
        mEventCodeList.removeAll(eventCodeList);
        UniBundle.putObject("sp_event_list", mEventCodeList);
    }
}
