/*
 * Holds the process-wide tracker. init builds the shared TrackerConfig once, which registers the
 * lifecycle callbacks, and then an EventCacheRegistry of event sinks from the provider's cache
 * configuration. Event collects fields, validates them and posts them through the registry's
 * instant sender. flush pushes out every sink in the registry's three maps and is invoked by the
 * lifecycle code when the app goes to the background or first starts. init must run with a
 * non-null provider before getInstance or Event.send is used.
 */
package app.datatracker;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;
import app.tracker.upload.DefaultCacheConfig;
import app.tracker.upload.EventCacheRegistry;
import app.tracker.upload.TrackerBase;

import com.norvarel.framework.core.model.Module;
import com.norvarel.platform.datatracker.InnoTrackEvent;
import com.norvarel.platform.datatracker.TrackEvent;
import com.norvarel.platform.datatracker.utils.TrackerUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public final class DataTracker implements Module {
    public static final String TAG = "a";
    public static DataTracker instance;
    public static volatile boolean initialized = false;
    public static boolean fallback;
    public EventCacheRegistry manager = null;
    /**
     * One or more ASCII letters, digits, underscores, slashes or dots: "book/detail_2.v1" matches,
     * while "book detail" fails on the space.
     */
    public static Pattern pageNamePattern = Pattern.compile("[a-zA-Z0-9_/.]+");

    static {
        Pattern.compile("[a-zA-Z0-9_.]+");
        Pattern.compile("[a-zA-Z0-9_.]+");
    }

    /**
     * A null cache configuration from the provider falls back to DefaultCacheConfig, so the
     * registry is always built with a configuration.
     */
    public DataTracker(final Context context, final TrackerProvider provider) {
        // Initialize the registry with the configuration getted from the provider passed in.
        CacheConfig config = provider.getCacheConfig();
        if (config == null) {
            config = new DefaultCacheConfig();
        }
        manager = new EventCacheRegistry(context, config);
    }

    /**
     * Lazily initialises with the application from AppGlobals but a null provider, so if init was
     * never called with a provider this ends in the IllegalArgumentException thrown by init.
     */
    public static DataTracker getInstance() {
        if (instance == null) {
            init(AppGlobals.application, null);
        }
        return instance;
    }

    /**
     * Synchronized and idempotent: once initialized with an instance, later calls return at once
     * and ignore their arguments, including a different provider.
     */
    public static synchronized void init(final Context ctx, final TrackerProvider provider) {
        if (initialized && instance != null) {
            return;
        }
        if (provider == null) {
            throw new IllegalArgumentException("DataTracker provider is null.");
        }
        fallback = false;
        // Initialize TrackerConfig
        final Context context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // The config is created only once per process; its constructor registers ActivityTracker
        // with the Application and creates the first session id.
        if (TrackerConfig.instance == null) {
            final TrackerConfig config = new TrackerConfig(context, provider);
            TrackerConfig.instance = config;
            // pageName starts as "default_page", so for a new config this branch runs and leaves
            // both pageName and refPage null.
            if (!TextUtils.equals(config.pageName, null)) {
                config.pageName = null;
                config.refPage = null;
            }
        }
        // initialized is set only after the DataTracker and its registry are built, so an init
        // that throws partway is not treated as done.
        instance = new DataTracker(context, provider);
        initialized = true;
    }

    /**
     * Flushes every registered event sink.
     */
    public void flush() {
        if (manager == null) {
            return;
        }

        // Sinks are flushed in a fixed order: instantSinks, then cmdDelaySinks, then innoSinks;
        // null maps and null entries are skipped.
        if (manager.instantSinks != null) {
            Set<Map.Entry<String, EventSink>> eventTrackers = manager.instantSinks.entrySet();
            for (Map.Entry<String, EventSink> tracker : eventTrackers) {
                EventSink eventCache = tracker.getValue();
                if (eventCache != null) {
                    eventCache.flush();
                }
            }
        }

        if (manager.cmdDelaySinks != null) {
            Collection<EventSink> batchTrackers = manager.cmdDelaySinks.values();
            for (EventSink eventSink : batchTrackers) {
                if (eventSink != null) {
                    eventSink.flush();
                }
            }
        }

        if (manager.innoSinks != null) {
            Set<Map.Entry<String, EventSink>> storeTrackers = manager.innoSinks.entrySet();
            for (Map.Entry<String, EventSink> tracker : storeTrackers) {
                EventSink eventCache = tracker.getValue();
                if (eventCache != null) {
                    eventCache.flush();
                }
            }
        }
    }

    @Override
    public String moduleName() {
        return "dataTracker";
    }

    @Override
    public int moduleVersion() {
        return 1;
    }

    /**
     * A single event to report; appVersion and appSubversion are captured when the object is
     * created, and send validates the other fields before posting.
     */
    public static class Event {
        public String event;
        public String action;
        public HashMap<String, Object> extendInfo;
        public String module;
        public String page;
        public String platform;
        public String appVersion = TrackerUtils.getAppVersion();
        public String appSubversion = TrackerUtils.getAppSubversion();

        /**
         * Validation stops at the first failing check and logs only that one; an invalid event is
         * dropped without reaching the registry. A missing registry or sender also drops the event
         * silently.
         */
        public void send() {
            boolean invalid;
            if (invalid = TextUtils.isEmpty(event)) {
                AppUtils.errorLog(TAG, "checkParamsInvalid, event is empty");
            } else if (invalid = TextUtils.isEmpty(page)) {
                AppUtils.errorLog(TAG, "checkParamsInvalid, page is empty");
            } else if (invalid = TextUtils.isEmpty(platform)) {
                AppUtils.errorLog(TAG, "checkParamsInvalid, platform is empty");
            } else if (invalid = !pageNamePattern.matcher(page).matches()) {
                AppUtils.errorLog(TAG, "checkParamsInvalid, page is wrong format");
            }
            if (invalid) return;
            // This can throw from init if the tracker was never initialized; send does not catch
            // it.
            DataTracker instance = DataTracker.getInstance();

            EventCacheRegistry manager = instance.manager;
            if (manager == null) return;

            // Events are posted only through the registry's innoInstantSender.
            TrackerBase tracker = manager.innoInstantSender;
            if (tracker == null) return;
            // Keys are put only for non-empty values, so an unset action or module is left out
            // rather than sent empty; extend_info needs a non-empty map.
            HashMap<String, Object> params = new HashMap<>();
            if (!TextUtils.isEmpty(null)) {
                params.put("topic", null);
            }
            if (!TextUtils.isEmpty(event)) {
                params.put("event", event);
            }
            if (!TextUtils.isEmpty(action)) {
                params.put("action", action);
            }
            if (!TextUtils.isEmpty(null)) {
                params.put("app", null);
            }
            if (extendInfo != null && !extendInfo.isEmpty()) {
                params.put("extend_info", extendInfo);
            }
            if (!TextUtils.isEmpty(module)) {
                params.put("module", module);
            }
            if (!TextUtils.isEmpty(null)) {
                params.put("ref_module_id", null);
            }
            if (!TextUtils.isEmpty(page)) {
                params.put("page", page);
            }
            if (!TextUtils.isEmpty(platform)) {
                params.put("platform", platform);
            }
            if (!TextUtils.isEmpty(null)) {
                params.put("referer", null);
            }
            if (!TextUtils.isEmpty(null)) {
                params.put("refer_event_id", null);
            }
            if (!TextUtils.isEmpty(null)) {
                params.put("nm", null);
            }
            if (!TextUtils.isEmpty(appVersion)) {
                params.put("app_version", appVersion);
            }
            if (!TextUtils.isEmpty(appSubversion)) {
                params.put("app_subversion", appSubversion);
            }

            // The platform API level is always attached, as an integer, unlike the string fields.
            params.put("os_code", Build.VERSION.SDK_INT);

            TrackEvent event = InnoTrackEvent.make(params);
            tracker.postEvent(event);
        }
    }
}
