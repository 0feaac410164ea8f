/*
 * Adapts the app's header providers into an OkHttp interceptor and lists the framework's built-in
 * interceptors. getServiceInterceptor copies every provider's filtered headers into one map at
 * call time, so the interceptor it returns does not see later changes to the providers. It returns
 * null when there are no providers or no headers.
 */
package com.norvarel.framework.http.interceptor;

import com.norvarel.framework.http.basic.AbstractHeader;
import com.norvarel.framework.http.basic.HttpConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * app端header->okhttp3 Interceptor 适配器类
 */

public class InterceptorAdapter {
    public static Interceptor getServiceInterceptor() {
        List<AbstractHeader> headers = HttpConfig.getInstance().headers;
        if (headers == null) {
            return null;
        }
        final Map<String, String> headerMap = new HashMap<>();
        for (AbstractHeader header : headers) {
            if (header == null) {
                continue;
            }
            Map<String, String> map = header.getFilterHeader();
            // When several providers give the same key, the value from the last one in list order
            // wins.
            headerMap.putAll(map);
        }

        if (headerMap.size() == 0) {
            return null;
        }
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    // addHeader appends, so a header already on the request is sent twice rather
                    // than replaced.
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
                return chain.proceed(builder.build());
            }
        };
    }

    public static List<Interceptor> internalInterceptors() {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new BasicInterceptor());
        interceptors.add(HttpsInterceptor.getInstance());
        return interceptors;
    }
}
