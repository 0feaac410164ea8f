/*
 * Supplies the tracking library with fixed settings and performs its uploads over a private
 * OkHttpClient. report copies the given params into headers, adds tuid, tk, innoseed, packagename
 * and versioncode headers, then posts the body asynchronously. Results go back through the
 * callback, which is cast to ReportRequestCallback. A 2xx reply hands pending events to the
 * tracker's executor as a SaveAndPostTask or resets its posting state. Any other status calls
 * onPostFailed. A network failure, or an error while building the request, calls onFailed.
 * getCacheConfig sets a 60-second period and an event count of 20.
 */
package app.report;

import app.pelnovel.listener.AppGlobals;
import app.datatracker.CacheConfig;
import app.datatracker.TrackCallback;
import app.datatracker.TrackerProvider;
import app.tracker.upload.ReportRequestCallback;
import app.tracker.upload.SaveAndPostTask;
import app.tracker.upload.TrackerBase;
import app.util.AppUtils;

import com.inno.innosdk.pb.InnoMain;
import com.brinotia.lib.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DataTrackerProvider implements TrackerProvider {
    /**
     * One client is built per provider and reused by every report call, so all uploads share its
     * connection pool and dispatcher.
     */
    public OkHttpClient httpClient = new OkHttpClient.Builder().build();

    @Override
    public String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getReportUrl() {
        return com.belvitec.qjp.pelnovel.BuildConfig.url("http://collect.example/report");
    }

    @Override
    public String getUserId() {
        return "YOUR_LOG_STORE";
    }

    @Override
    public String getDeviceId() {
        return "YOUR_LOG_STORE";
    }

    @Override
    public String getOaid() {
        return null;
    }

    @Override
    public String getReportUrlProd() {
        return "http://logserver.example";
    }

    @Override
    public String getReportUrlTest() {
        return "https://logserver-test.example";
    }

    @Override
    public String getExtraInfo() {
        return "";
    }

    @Override
    public void report(String url, Map<String, String> params, String body, final TrackCallback callback) {
        final String TAG = "DataTrackerProvider";
        // The body is posted under this media type whatever its contents.
        MediaType JSON = MediaType.get("text/x-markdown; charset=utf-8");

        //构建请求头
        ArrayList<String> headers = new ArrayList<>(20);
        // Headers.of takes alternating names and values, so each param adds its key and then its
        // trimmed value. A null value throws NullPointerException here, before the try, so it
        // reaches the caller rather than the callback.
        Set<String> keys = params.keySet();
        for (String key : keys) {
            String value = params.get(key);
            headers.add(key);
            headers.add(value.trim());
        }

        try {
            // From here on, any exception, such as a null tuid, tk or seed, is logged and, when a
            // callback is given, reported to its tracker as a failed post.
            String tuid = InnoMain.loadTuid(AppGlobals.application);
            String tk = InnoMain.getInnoValue(AppGlobals.application).getTk();

            String key = "tuid";
            headers.add(key);
            headers.add(tuid.trim());

            key = "tk";
            headers.add(key);
            headers.add(tk.trim());

            key = "innoseed";
            String innoSeed = InnoMain.getInnoValue(AppGlobals.application).getInnoSeed();
            headers.add(key);
            headers.add(innoSeed.trim());

            key = "packagename";
            String packagename = String.valueOf(AppGlobals.application.getPackageName());
            headers.add(key);
            headers.add(packagename.trim());

            key = "versioncode";
            String versioncode = String.valueOf(AppGlobals.versionCode);
            headers.add(key);
            headers.add(versioncode.trim());

            LogUtil.d(TAG, "postString url>>>"+url+" params>>>"+body+" tuid>>>"+tuid);

            // Headers.of expects name, value pairs in order. An invalid pair, such as an empty
            // name or a value with an inner line break, throws inside the try and is reported
            // through onFailed.
            String[] namesAndValues = headers.toArray(new String[headers.size()]);
            Request request = new Request.Builder().url(url).headers(Headers.of(namesAndValues))
                    .post(RequestBody.create(JSON, body)).build();
            // enqueue returns at once and the callback runs later on an OkHttp dispatcher thread,
            // so report itself never waits on the network.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LogUtil.d(TAG, "onResponse: protocol>>>"+response.protocol()+" code>>>"+response.code()+" message>>>"+response.message());
                    // Closing first releases the connection; code() and toString() still work
                    // afterwards because they never read the body.
                    response.close();
                    if (callback == null) {
                        return;
                    }
                    int code = response.code();
                    String responseMsg = response.toString();
                    // Any non-null callback is cast to ReportRequestCallback here, and in both
                    // failure paths as well.
                    ReportRequestCallback requestCallback = (ReportRequestCallback) callback;
                    // Only 2xx counts as success; for example, a 304 or a 500 goes to onPostFailed
                    // with that status in the exception message.
                    if (code >= 200 && code < 300) {
                        AppUtils.debugLog(TrackerBase.TAG,
                                "Tracker: Post statistic onSuccess statusCode:" + code + ", response:" + responseMsg);
                        TrackerBase tracker = requestCallback.tracker;
                        List events = requestCallback.events;
                        // Non-empty events go to the tracker's executor as SaveAndPostTask. With no
                        // executor or no events, the post just finishes.
                        if (events != null && !events.isEmpty()) {
                            ExecutorService executor = tracker.getExecutor();
                            if (executor == null) {
                                tracker.resetPosting();
                            } else {
                                executor.execute(new SaveAndPostTask(tracker, events));
                            }
                        } else {
                            tracker.resetPosting();
                        }
                    } else {
                        AppUtils.debugLog(TrackerBase.TAG,
                                "Tracker: Post statistic onFailed statusCode:" + code + ", response:" + responseMsg);
                        requestCallback.tracker.onPostFailed(requestCallback.events,
                                new Exception("Statistic StatusCode: " + code + ", failed"));
                    }
                }

                @Override
                public void onFailure(Call call, IOException exception) {
                    // This runs for connection, timeout or cancellation errors, where no status
                    // exists, so only the exception message is passed on.
                    LogUtil.d(TAG, "onFailure: " + exception.getMessage());
                    if (callback == null) {
                        return;
                    }
                    String responseMsg = exception.getMessage();
                    ((ReportRequestCallback)callback).onFailed(responseMsg, exception);
                }
            });
        } catch (Exception e) {
            LogUtil.d(TAG, "postString url>>>"+url+" params>>>"+body+" e.getMessage()>>>"+e.getMessage());
            if (callback != null) {
                ((ReportRequestCallback) callback).onFailed(url, e);
            }
        }
    }

    @Override
    public CacheConfig getCacheConfig() {
        // Each call returns a new instance with the same fixed values, so the caller may keep any
        // one of them.
        return new CacheConfig() {
            @Override
            public long getPeriodSeconds() {
                return 60L;
            }

            @Override
            public int getBatchEventCount() {
                return 20;
            }

            @Override
            public int getMaxEventCount() {
                return 20;
            }
        };
    }

    @Override
    public long now() {
        // These are wall-clock milliseconds, so event times shift if the device clock is changed.
        return System.currentTimeMillis();
    }
}
