/*
 * Builds the default header object and a User-Agent string for the framework's HTTP calls.
 * getUserAgent joins segments with ';' in this order: an optional configured agent, the Retrofit
 * and OkHttp versions, the OS release with model and brand, the device code, the app version and,
 * outside debug builds, the channel.
 */
package com.norvarel.framework.http.header;

import android.os.Build;
import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.http.basic.AbstractHeader;
import com.norvarel.framework.http.basic.HttpConfig;

import okhttp3.internal.Version;

/**
 * @description: 获取框架需要的http header
 */
public class JFHeaders {
    public static AbstractHeader getHeader()
    {
        return new DefaultHeader();
    }
    private static final String COMMA = ";";
    public static final String X_JF_DEVICEID = "X-JF-DEVICEID";
    public static final String X_JF_APPOS = "X-JF-APPOS";
    public static String getUserAgent() {
        StringBuilder sb = new StringBuilder();
        String ua = HttpConfig.getInstance().userAgent;
        if (!TextUtils.isEmpty(ua)) {
            sb.append(ua);
            sb.append(COMMA);
        }
        // The Retrofit version is fixed text, while the OkHttp part comes from the library itself
        // at runtime.
        sb.append("retrofit/2.4.0" + " " + Version.userAgent());
        sb.append(COMMA);
        sb.append("os/" + Build.VERSION.RELEASE + " " + DeviceUtil.getPhoneMode() + " "
                + DeviceUtil.getDeviceBrand());
        sb.append(COMMA);

        sb.append("device/" + DeviceUtil.getDeviceCode(App.get()));
        sb.append(COMMA);

        sb.append("version/" + AppUtil.getAppVersionName());
        sb.append(COMMA);
        if (!App.debug)
            sb.append("channel/" + AppUtil.getDtu(App.get()));
        // Strips runs of Chinese characters (U+4E00 to U+9FA5) from every segment; the channel
        // segment has no ';' after it, while a debug build's string ends with one.
        return sb.toString()
                .replaceAll("[\\u4e00-\\u9fa5]+", "");
    }
}
