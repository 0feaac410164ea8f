package app.tracker.upload;

import app.datatracker.DeviceInfo;

/**
 * 默认缓存配置
 * @see DeviceInfo
 */
public class DefaultCacheConfig implements DeviceInfo {

    /**
     * buildTableName compares against these values when no provider DeviceInfo exists.
     */
    @Override
    public long getTimestamp() {
        return 60;
    }

    @Override
    public int getWidth() {
        return 20;
    }

    @Override
    public int getHeight() {
        return 20;
    }
}
