/*
 * Rewrites resource URLs onto a CDN chosen by CDNSource. The OkHttp intercept passes requests
 * through unchanged, so only the string overload alters anything. When it is told of an error, it
 * marks the current top CDN as failed if one is in use and turns the local CDN plan on before
 * picking a URL.
 */
package com.norvarel.framework.http.interceptor;

import android.text.TextUtils;

import com.norvarel.framework.http.cdn.CDNSource;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *   CDN拦截器
 **/

public class CDNInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request);
    }

    public String intercept(String originUrl,boolean isError) {
        if (TextUtils.isEmpty(originUrl) || !originUrl.startsWith("http")) {
            return originUrl;
        }
        CDNSource instance = CDNSource.getInstance();
        if (isError){
            if (instance.hasUse()){
                instance.setTopCDNFailed(originUrl);
            }
            instance.setLocaleOpen(true);
        }


        // check local cdn config is Open
        if (!instance.isLocaleOpen()) {
            return originUrl;
        }


        // localUseCDNPlan
        String newUrl = instance.useCDNPlan(originUrl);
        if (newUrl != null) {
            return newUrl;
        }
        return originUrl;
    }


}
