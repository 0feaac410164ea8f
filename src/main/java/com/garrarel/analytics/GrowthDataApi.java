/*
 * Public entry point of the tracking SDK, held as a lazily created singleton. init copies the
 * config into CoreConstant, collects device fields, starts ActivityStack and hooks the crash
 * handler. The track and trackImmediate calls hand events to GrowthReportHelper, and the
 * common-property methods read or change the JSONObject held by CommonParamHelper. Most methods
 * return this so calls can be chained.
 */
package com.garrarel.analytics;

import android.content.Context;

import com.garrarel.analytics.data.CommonParamHelper;
import com.garrarel.analytics.report.GrowthReportHelper;
import com.garrarel.analytics.util.ActivityStack;
import com.garrarel.analytics.util.ContextUtils;
import com.garrarel.analytics.util.HookUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GrowthDataApi implements IGrowthApi {
    /**
     * SDK当前版本
     */
    public static final String version = "0.0.2";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private volatile static GrowthDataApi instance;
    private GrowthInitConfig mInitConfig;
    public static boolean isTest;
    /**
     * Stays true until init asks ContextUtils; isTest likewise stays false when init gets a null
     * config.
     */
    public static boolean isMainProcess = true;

    public static GrowthDataApi getInstance() {
        if (instance == null) {
            synchronized (GrowthDataApi.class) {
                if (instance == null) {
                    instance = new GrowthDataApi();
                }
            }
        }
        return instance;
    }

    /**
     * Config values go into CoreConstant before device fields are read. A null config skips that
     * step and leaves APP_KEY, APP_SECRET and DTU as they were.
     */
    public void init(Context context, GrowthInitConfig config) {
        mInitConfig = config;
        isMainProcess = ContextUtils.isMainProcess(context);
        if (config != null) {
            isTest = config.isTestEnabled();
        }
        CommonParamHelper.initParamWithConfig(config);
        CommonParamHelper.initDeviceParam(context);
        ActivityStack.getInstance().init(context);
        HookUtils.hookCrashReportHandler();
    }

    @Override
    public GrowthDataApi track(int event_id) {
        // Passes null properties, as the other short overloads do; the event waits in the batch
        // for the next flush.
        track(event_id, null);
        return this;
    }

    @Override
    public GrowthDataApi track(int event_id, JSONObject properties) {
        GrowthReportHelper.getInstance().track(event_id, properties, false);
        return this;
    }

    @Override
    public GrowthDataApi trackImmediate(int event_id) {
        trackImmediate(event_id, null);
        return this;
    }

    @Override
    public GrowthDataApi trackImmediate(int event_id, JSONObject properties) {
        GrowthReportHelper.getInstance().track(event_id, properties, true);
        return this;
    }

    @Override
    public void flush() {
        GrowthReportHelper.getInstance().flush();
    }

    @Override
    public void setCommonProperties(JSONObject properties) {
        CommonParamHelper.setEventCommonProperties(properties);
    }

    @Override
    public JSONObject getCommonProperties() {
        return CommonParamHelper.getEventCommonProperties();
    }

    @Override
    public void setCommonProperty(String key, Object value) {
        // The getter returns the stored object itself, so put on an existing store changes the
        // shared properties in place; only when none exist is a new object created and stored.
        // Values that org.json rejects, such as NaN, raise JSONException, which is printed and
        // otherwise ignored.
        try {
            JSONObject commonParams = getCommonProperties();
            if (commonParams == null) {
                commonParams = new JSONObject();
                commonParams.put(key, value);
                setCommonProperties(commonParams);
            } else {
                commonParams.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearCommonProperties() {
        setCommonProperties(null);
    }

    @Override
    public void clearCommonProperties(String key) {
        JSONObject commonParams = getCommonProperties();
        if (commonParams != null) {
            // Removes the key in place; with no properties stored the call does nothing.
            commonParams.remove(key);
        }
    }

    @Override
    public void setDynamicProperties(GrowthDynamicProperties dynamicProperties) {
        CommonParamHelper.setDynamicProperties(dynamicProperties);
    }

    public GrowthDataApi setMemberId(String id){
        CoreConstant.MEMBER_ID = id;
        return this;
    }

    public GrowthDataApi setPhoneMd5(String phoneMd5){
        CoreConstant.PHONE_MD5 = phoneMd5;
        return this;
    }

}
