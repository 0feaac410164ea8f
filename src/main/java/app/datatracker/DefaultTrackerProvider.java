/*
 * Fallback TrackerProvider that TrackerConfig.getProvider installs when none is set: identity
 * values are null, debug mode is off, the clock is system time, and every report fails through its
 * callback.
 */
package app.datatracker;

import app.tracker.upload.ReportRequestCallback;

import java.util.Map;

public class DefaultTrackerProvider implements TrackerProvider {

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public CacheConfig getCacheConfig() {
        // Null makes DataTracker fall back to DefaultCacheConfig.
        return null;
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getReportUrl() {
        return "http://tracker.example/report";
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getOaid() {
        return null;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public void report(String header, Map<String, String> headers, String content, TrackCallback callback) {
        ((ReportRequestCallback)callback).onFailed("No data tracker provider impl instance", new Throwable());
    }

    @Override
    public String getReportUrlProd() {
        return "http://tracker.example/report";
    }

    /**
     * The test URL differs from the shared production and default URL.
     */
    @Override
    public String getReportUrlTest() {
        return "http://10.0.101.3:8887/report";
    }

    @Override
    public String getExtraInfo() {
        return null;
    }
}
