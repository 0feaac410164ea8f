/*
 * Host-supplied hooks for the tracker: report URLs and a report call that answers through a
 * TrackCallback, identity and channel values, debug flag, cache configuration, extra info and a
 * clock.
 */
package app.datatracker;

import java.util.Map;

public interface TrackerProvider {

    public void report(String header, Map<String, String> headers, String content, TrackCallback callback);

    public String getReportUrlProd();

    public String getReportUrlTest();

    public String getAppKey();

    public boolean isDebugMode();

    public CacheConfig getCacheConfig();

    public String getChannel();

    public String getReportUrl();

    public String getUserId();

    public String getDeviceId();

    public String getOaid();

    public String getExtraInfo();

    public long now();
}
