package app.tracker.upload;

import app.datatracker.CacheConfig;

/**
 * 默认缓存配置
 * @see CacheConfig
 */
public class DefaultCacheConfig implements CacheConfig {

    /**
     * buildTableName compares against these values when no provider CacheConfig exists.
     */
    @Override
    public long getPeriodSeconds() {
        return 60;
    }

    @Override
    public int getBatchEventCount() {
        return 20;
    }

    @Override
    public int getMaxEventCount() {
        return 20;
    }
}
