package app.datatracker;

/**
 * Registry configuration. When the provider returns null, DefaultCacheConfig is used instead.
 */
public interface DeviceInfo {

	public long getTimestamp();

    public int getWidth();

    public int getHeight();
}
