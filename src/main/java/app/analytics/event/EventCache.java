/*
 * Keeps analytics events in memory and in SharedPreferences, and uploads them either one at a time
 * or as a batch. Construction reloads the saved id index and each event's JSON into pendingEvents.
 * It then starts a 15-second loop on the business thread that flushes that batch. addEvent always
 * persists through saveEvent first, then either sends the event at once or queues it.
 * uploadPendingEvents sends everything queued and empties the in-memory list, but leaves the
 * stored copies in place.
 */
package app.analytics.event;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import app.analytics.json.EventJsonMapper;
import app.analytics.runtime.BusinessHandler;
import app.analytics.runtime.PrefsStore;
import app.net.RequestSender;
import app.net.ResultCallback;
import app.tracking.AppConfig;

import com.garrarel.analytics.data.databean.EventInfo;
import com.garrarel.analytics.data.databean.RequestDataInfo;
import com.garrarel.analytics.network.HttpMethod;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class EventCache {
    /**
     * Set through double-checked locking in getInstance; volatile so that other threads see a
     * fully built instance.
     */
    public static volatile EventCache instance;

    public List<EventInfo> pendingEvents = new ArrayList<>(); // 待上报的事件（默认走内存缓存）
    /**
     * Each id is an event's hashCode. The whole list is serialized under sp_event_list, and each
     * event's JSON is stored under its id written as decimal text.
     */
    public List<Integer> eventIds; // 事件索引（事件持久化）
    
    @SuppressWarnings("unchecked")
    public EventCache() {
        eventIds = new ArrayList<>();

        try {
            // 从持久化容器中加载事件索引
            Object storedIds;
            try {
                PrefsStore.ensureInitialized();
                String string = PrefsStore.prefs.getString("sp_event_list", "");
                if (!TextUtils.isEmpty(string)) {
                    byte[] bytes = Base64.decode(string, Base64.DEFAULT);
                    ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                    // Java deserialization of the Base64 text that PrefsStore.putObject writes in
                    // saveEvent; any failure here is caught below and treated as no index.
                    storedIds = new ObjectInputStream(bais).readObject();
                } else {
                    storedIds = null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                storedIds = null;
            }
            // 没有已保存的索引时直接结束加载
            Objects.requireNonNull(storedIds);
            eventIds.addAll((Collection<Integer>) storedIds);

            // 从持久化容器中加载事件
            Iterator<Integer> iterator = eventIds.iterator();
            // Ids whose stored JSON is missing, empty or unparseable are dropped from the
            // in-memory index only; the stored index is rewritten on the next saveEvent.
            while (iterator.hasNext()) {
                int id = iterator.next();
                PrefsStore.ensureInitialized();
                SharedPreferences prefs = PrefsStore.prefs;
                String eventString;
                if (prefs != null) {
                    eventString = prefs.getString("" + id, "");
                } else {
                    eventString = "";
                }

                // 处理事件入内存缓存
                if (!TextUtils.isEmpty(eventString)) {
                    EventInfo event;
                    try {
                        event = (EventInfo) EventJsonMapper.fromJson(new JSONObject(eventString), EventInfo.class);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        event = null;
                    }
                    if (event != null) {
                        pendingEvents.add(event);
                        continue;
                    }
                }
                iterator.remove();
            }
        } catch (Throwable e) {
            // 加载失败时忽略持久化数据
        }

        // 每15秒循环检查待上报事件
        BusinessHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventCache.getInstance().uploadPendingEvents();
                // Re-posting itself keeps the loop going, each pass starting 15,000 ms after the
                // previous one ran.
                BusinessHandler.postDelayed(this, 15 * 1000L);
            }
        }, 15 * 1000L);
    }

    public static EventCache getInstance() {
        if (instance == null) {
            synchronized (EventCache.class) {
                if (instance == null) {
                    instance = new EventCache();
                }
            }
        }
        return instance;
    }

    /**
     * 上报待上报事件
     */
    public synchronized void uploadPendingEvents() {
        // An empty queue sends nothing, so a timer pass with no events makes no request.
        if (pendingEvents.isEmpty()) {
            return;
        }

        // 上报待上报事件
        RequestDataInfo requestData = new RequestDataInfo();
        requestData.putEvent(pendingEvents);
        // The whole list goes into one payload. Clearing it afterwards under the same lock means
        // an event added concurrently through addEvent cannot land between the send and the clear.
        sendRequest(EventJsonMapper.buildPayload(requestData, null, pendingEvents));

        // 清空内存待上报事件列表
        pendingEvents.clear();
    }

    /**
     * 发送上报请求
     */
    public void sendRequest(UploadPayload payload) {
        // The encoded batch travels as the single request parameter d, with the app key, device
        // token and seed as headers; the callback is given this cache and the payload.
        Map<String, Object> data = new HashMap<>();
        data.put("d", payload.payload);
        Map headers = new HashMap<>();
        headers.put("app-key", ((AppConfig) null).appKey);
        headers.put("d-tk", ((AppConfig) null).deviceToken);
        headers.put("x-innoseed", ((AppConfig) null).innoSeed);
        new RequestSender(
                HttpMethod.GET,
                com.belvitec.qjp.pelnovel.BuildConfig.url("https://eventlog.analytics.example/api/v1/jgb"),
                data,
                headers,
                1, new EventRemovalCallback(this, payload),
                null
        );
    }

    /** On a successful upload, RemoveEventsTask removes the batch's events from storage. */
    public static class EventRemovalCallback extends ResultCallback {
        public final EventCache eventCache;
        public final UploadPayload batch;

        public EventRemovalCallback(EventCache eventCache, UploadPayload batch) {
            this.eventCache = eventCache;
            this.batch = batch;
        }
    }

    /**
     * 添加事件
     */
    public synchronized void addEvent(int eventId, JSONObject params, boolean sendImmediately) {
        // Saving before sending keeps the event in storage whether it is sent now or queued. With
        // sendImmediately it goes out alone and never enters pendingEvents.
        EventInfo event = new EventInfo(eventId, params);
        // 持久化
        saveEvent(event);

        // 上报
        if (sendImmediately) {
            RequestDataInfo requestData = new RequestDataInfo();
            requestData.putEvent(event);
            sendRequest(EventJsonMapper.buildPayload(requestData, event, null));
        } else {
            pendingEvents.add(event);
        }
    }

    /**
     * 持久化事件
     */
    public synchronized void saveEvent(EventInfo event) {
        // Two events with the same hashCode map to one key, so the later JSON replaces the earlier
        // one, while the index gains a second copy of the id.
        int id = event.hashCode();
        // 事件写入事件索引
        eventIds.add(id);

        // 事件数据持久化
        String key = "" + id;
        String eventString = EventJsonMapper.toJson(event);
        PrefsStore.ensureInitialized();
        PrefsStore.editor.putString(key, eventString);
        PrefsStore.editor.apply();

        // 事件索引持久化
        PrefsStore.putObject("sp_event_list", eventIds);
    }
}
