/*
 * Gives a cache its settings: a period in seconds and two event counts.
 */
package app.datatracker;

public interface CacheConfig {

	public long getPeriodSeconds();

    public int getBatchEventCount();

    public int getMaxEventCount();
}
