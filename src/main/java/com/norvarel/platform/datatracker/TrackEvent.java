/*
 * Holds one tracker event as immutable row fields plus its JSON content string. get parses the
 * content on each call, while toJson hands back the stored string unchanged.
 */
package com.norvarel.platform.datatracker;

import org.json.JSONObject;

/** One tracker event: its stored row (db id, log id, time, version, network) and its JSON content. */
public class TrackEvent {
    public final long dbId;
    public final String logId, versionName, versionCode, networkType, content;
    public final long eventTime;

    public TrackEvent(long dbId, String logId, String versionName, String versionCode, long eventTime, String networkType, String content) {
        this.dbId = dbId;
        this.logId = logId;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.eventTime = eventTime;
        this.networkType = networkType;
        this.content = content;
    }

    /** A field of the content, null when absent. */
    public Object get(String key) {
        try {
            // The content is parsed anew on every call. Content that fails to parse gives null,
            // just like a missing key.
            return new JSONObject(content).opt(key);
        } catch (Exception e) {
            return null;
        }
    }

    public String toJson() {
        // Returns the stored string rather than a rebuilt one, so the output matches what was
        // saved.
        return content;
    }

    public long getDbId() {
        return dbId;
    }

    public String getLogId() {
        return logId;
    }

    public long getEventTime() {
        return eventTime;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getNetworkType() {
        return networkType;
    }
}
