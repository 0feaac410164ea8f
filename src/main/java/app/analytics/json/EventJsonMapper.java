package app.analytics.json;

import android.util.Base64;

import app.analytics.event.UploadPayload;

import com.garrarel.analytics.data.databean.EventInfo;
import com.garrarel.analytics.data.databean.RequestDataInfo;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Growth events to and from JSON, and the upload payload built from them. */
public class EventJsonMapper {

    /** Reads back what toJson wrote; the type is always EventInfo. */
    public static Object fromJson(JSONObject json, Class<?> type) {
        return new EventInfo(json.optInt("event_id"), json.optJSONObject("params"), json.optLong("time"));
    }

    public static String toJson(EventInfo event) {
        return toJsonObject(event).toString();
    }

    static JSONObject toJsonObject(EventInfo event) {
        JSONObject json = new JSONObject();
        try {
            json.put("event_id", event.eventId).put("time", event.time).putOpt("params", event.params);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * The payload is {"events":[...]} gzipped and Base64 coded; eventIds are the ids the events
     * are stored under, removed once the upload succeeds.
     */
    public static UploadPayload buildPayload(RequestDataInfo requestData, EventInfo event, List<EventInfo> events) {
        JSONArray array = new JSONArray();
        for (EventInfo e : requestData.events) {
            array.put(toJsonObject(e));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(new JSONObject().put("events", array).toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        UploadPayload payload = new UploadPayload();
        payload.payload = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        payload.eventIds = new ArrayList<>();
        if (event != null) payload.eventIds.add(event.hashCode());
        if (events != null) {
            for (EventInfo e : events) payload.eventIds.add(e.hashCode());
        }
        return payload;
    }
}
