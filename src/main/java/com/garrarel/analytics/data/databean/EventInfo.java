package com.garrarel.analytics.data.databean;

import java.util.Objects;

import org.json.JSONObject;

/** One growth event: its id, params and time. Its hash is taken from its content, so a reloaded copy keeps it. */
public class EventInfo {
    public final int eventId;
    public final JSONObject params;
    public final long time;

    public EventInfo(int eventId, JSONObject params) {
        this(eventId, params, System.currentTimeMillis());
    }

    public EventInfo(int eventId, JSONObject params, long time) {
        this.eventId = eventId;
        this.params = params;
        this.time = time;
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId, time, String.valueOf(params));
    }
}
