/*
 * Fluent settings passed to GrowthDataApi.init, which reads the test switch;
 * CommonParamHelper.initParamWithConfig copies the app key, secret and dtu into CoreConstant.
 */
package com.garrarel.analytics;

public class GrowthInitConfig extends AbstractGrowthConfig {
    /**
     * 是否开启测试环境
     */
    private boolean isTestEnabled;
    /**
     * appKey
     */
    private String appKey;

    /**
     * dtu
     */
    private String dtu;

    /**
     * appSecret
     */
    private String appSecret;
    /**
     * 外部传入的设备唯一标识
     */
    private String deviceId;

    public boolean isTestEnabled() {
        return isTestEnabled;
    }

    /**
     * These setters return GrowthInitConfig, so a chain keeps this type. The inherited
     * setLogEnabled returns AbstractGrowthConfig, so call it last in a chain or cast its result.
     */
    public GrowthInitConfig setTestEnabled(boolean testEnabled) {
        isTestEnabled = testEnabled;
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    public GrowthInitConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public String getDtu() {
        return dtu;
    }

    public GrowthInitConfig setDtu(String dtu) {
        this.dtu = dtu;
        return this;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public GrowthInitConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public GrowthInitConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
