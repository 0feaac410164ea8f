/*
 * Builds inno tracker events ready to store. make merges the caller's params with tracking fields
 * taken from TrackerConfig and its provider. The same log id, time and network also fill the
 * event's row fields, so content and row agree.
 */
package com.norvarel.platform.datatracker;

import app.datatracker.TrackerConfig;
import app.datatracker.TrackerProvider;

import com.norvarel.framework.core.network.NetworkType;
import com.norvarel.platform.datatracker.utils.TrackerUtils;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** An event of the inno tracker (the one DataTracker.Event sends). */
public class InnoTrackEvent extends TrackEvent {

    public InnoTrackEvent(long dbId, String logId, String versionName, String versionCode, long eventTime, String networkType, String content) {
        super(dbId, logId, versionName, versionCode, eventTime, networkType, content);
    }

    /** The params plus topic (the provider's app key), log id, time, session and network. */
    public static InnoTrackEvent make(HashMap<String, Object> params) {
        TrackerConfig config = TrackerConfig.getInstance();
        TrackerProvider provider = config.getProvider();
        // A random UUID with its dashes removed, 32 hex characters, names the event in both its
        // content and its row.
        String logId = UUID.randomUUID().toString().replace("-", "");
        // The time comes from the provider rather than the system clock, and one value serves both
        // content and row.
        long now = provider.now();
        String network = NetworkType.of(config.context).name();
        JSONObject json = new JSONObject(params);
        try {
            // Tracking keys overwrite params of the same name. A JSONException is swallowed,
            // keeping whatever was put before it.
            json.put("topic", provider.getAppKey()).put("log_id", logId).put("event_time", now)
                    .put("session_id", config.sessionId).put("network_type", network);
        } catch (JSONException ignored) {
        }
        // dbId is 0 here. Version name and code come from the package info and are empty when it
        // cannot be read.
        return new InnoTrackEvent(0, logId, TrackerUtils.getAppVersion(), TrackerUtils.getAppSubversion(), now, network, json.toString());
    }
}
