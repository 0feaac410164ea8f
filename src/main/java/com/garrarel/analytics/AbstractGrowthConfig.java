/*
 * Holds the log switch shared by SDK configs, with a setter that returns this for chaining.
 */
package com.garrarel.analytics;

public abstract class AbstractGrowthConfig {
    /**
     * 是否开启日志
     */
    private boolean isLogEnabled;

    public boolean isLogEnabled() {
        return isLogEnabled;
    }

    public AbstractGrowthConfig setLogEnabled(boolean enabled) {
        isLogEnabled = enabled;
        return this;
    }
}
