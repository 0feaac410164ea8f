/*
 * Gives the cmd tracker its own event type. It adds no state or behaviour, passing every field
 * straight to TrackEvent.
 */
package com.norvarel.platform.datatracker;

/** An event of the cmd tracker. */
public class CmdTrackEvent extends TrackEvent {

    public CmdTrackEvent(long dbId, String logId, String versionName, String versionCode, long eventTime, String networkType, String content) {
        super(dbId, logId, versionName, versionCode, eventTime, networkType, content);
    }
}
