/*
 * Process-wide mutable fields shared across the SDK: init and the GrowthDataApi setters write
 * them, and reportData reads TRACK_URL on each send.
 */
package com.garrarel.analytics;

/**
 * 类描述：项目通用公共参数
 */
public class CoreConstant {
    public static final String TEST_TRACK_URL="https://event-log-qa.example";
    public static final String PRE_TRACK_URL="https://event-log-pre.example";
    //正式上报地址
    public static final String FORMAL_TRACK_URL ="https://event-log.example/api/v1/jgb";

    /**
     * Not final: reportData reads it on every send, so assigning another address changes where
     * later reports go.
     */
    public static String TRACK_URL = CoreConstant.FORMAL_TRACK_URL;
    /**
     * sdk与后台交互的线程名称
     */
    public static final String THREAD_DEEP_LINK_REQUEST = "growth_analytics";

    public static String APP_KEY;
    public static String APP_SECRET;

    public static String DTU;

    public static String INNOSEED;
    public static String TUID;
    public static String TKID;

    public static String OS_VERSION;
    public static String BRAND;
    public static String PROVIDER;
    public static String MODEL;
    /**
     * These ints stay 0, and the String fields stay null, until CommonParamHelper.initDeviceParam
     * or the setters fill them.
     */
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static int APP_VERSION_CODE;
    public static String APP_VERSION_NAME;
    public static String IMEI;
    public static String ANDROID_ID;
    public static String PHONE_MD5;
    public static String MEMBER_ID;
    public static String OAID;
}
