/*
 * Wires three upload pipelines, plain, inno and cmd, each pairing an immediate sender with a
 * config-driven cache, and registers every cache in its own map under a key built from the config.
 * Within a pair the cache is created with the sender as its listener, and the sender's listener is
 * pointed back at the cache. Events the cache stores flow to the sender, and events whose post
 * fails flow back to the cache. The sender must exist before its cache, since the cache takes it
 * in its constructor.
 */
package app.tracker.upload;

import android.content.Context;

import app.datatracker.CacheConfig;
import app.datatracker.EventSink;

import java.util.HashMap;

/**
 * 采集频次注册类
 */
public class EventCacheRegistry {
    public TrackEventCache trackEventCache;
    public InstantSender instantSender;
    public HashMap<String, EventSink> instantSinks;//每一个EventSink代表了一个批量上报的频次

    public InnoTrackEventCache innoTrackEventCache;
    public InnoInstantSender innoInstantSender;
    public HashMap<String, EventSink> innoSinks;

    public CmdDelayTracker cmdDelayTracker;
    public CmdInstantTracker cmdInstantTracker;
    public HashMap<String, EventSink> cmdDelaySinks;

    public CacheConfig config;

    /**
     * On a fresh instance every field is null, so each null check passes and every object and map
     * is created once here. All three maps receive the same key because they share one config.
     */
    public EventCacheRegistry(Context context, CacheConfig defaultConfig) {
        config = defaultConfig;

        if (instantSender == null) {
            instantSender = new InstantSender(context);
        }
        if (trackEventCache == null) {
            trackEventCache = new TrackEventCache(context, config, instantSender);
        }
        // 即时发送器的下游交给对应的缓存
        if (instantSender.listener == null) {
            instantSender.listener = trackEventCache;
        }
        if (instantSinks == null) {
            instantSinks = new HashMap<String, EventSink>();
        }
        String key = buildKey(config);
        if (!instantSinks.containsKey(key)) {
            instantSinks.put(key, trackEventCache);
        }

        if (cmdInstantTracker == null) {
            cmdInstantTracker = new CmdInstantTracker(context);
        }
        if (cmdDelayTracker == null) {
            cmdDelayTracker = new CmdDelayTracker(context, config, cmdInstantTracker);
        }

        if (cmdInstantTracker.listener == null) {
            cmdInstantTracker.listener = cmdDelayTracker;
        }
        if (cmdDelaySinks == null) {
            cmdDelaySinks = new HashMap<>();
        }
        String cmdKey = buildKey(config);
        if (!cmdDelaySinks.containsKey(cmdKey)) {
            cmdDelaySinks.put(cmdKey, cmdDelayTracker);
        }

        if (innoInstantSender == null) {
            innoInstantSender = new InnoInstantSender(context);
        }
        if (innoTrackEventCache == null) {
            innoTrackEventCache = new InnoTrackEventCache(context, config, innoInstantSender);
        }
        if (innoInstantSender.listener == null) {
            innoInstantSender.listener = innoTrackEventCache;
        }
        if (innoSinks == null) {
            innoSinks = new HashMap<String, EventSink>();
        }
        String innoKey = buildKey(config);
        if (!innoSinks.containsKey(innoKey)) {
            innoSinks.put(innoKey, innoTrackEventCache);
        }
    }

    /**
     * Example: DefaultCacheConfig gives
     * "logs_maxEventCount:20_periodSeconds:60_batchEventCount:20". A null config yields a null
     * key, which HashMap accepts as a key.
     */
    public final String buildKey(CacheConfig config) {
        if (config == null) {
            return null;
        }
        return "logs_maxEventCount:" + config.getMaxEventCount()
                + "_periodSeconds:" + config.getPeriodSeconds()
                + "_batchEventCount:" + config.getBatchEventCount();
    }

}
