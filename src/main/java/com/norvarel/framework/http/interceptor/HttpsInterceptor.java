/*
 * Upgrades plain-HTTP requests to HTTPS for hosts in a process-wide domain list. One lazily
 * created instance holds the list; addHttpsDomain and removeDomain edit it. The OkHttp intercept,
 * the HttpUrl overload and the HttpRequest intercept each rewrite only when the request host
 * exactly matches a listed entry. Requests already on HTTPS, and every request while the list is
 * empty, pass through untouched.
 */
package com.norvarel.framework.http.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.Intercept;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 支持将http转换成https请求
 */
public class HttpsInterceptor implements Interceptor, Intercept {

    private List<String> httpsDomains;

    /**
     * volatile lets the double-checked lock in getInstance publish the fully built instance to
     * other threads.
     */
    private static volatile HttpsInterceptor INSTANCE;

    public static HttpsInterceptor getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpsInterceptor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpsInterceptor();
                }
            }
        }
        return INSTANCE;
    }

    private HttpsInterceptor() {
        // The synchronized wrapper lets requests on network threads read the list while other code
        // adds or removes domains.
        httpsDomains = Collections.synchronizedList(new ArrayList<String>());
    }

    /**
     * 添加需要转换为https请求的domain
     */
    public void addHttpsDomain(String domain) {
        if (httpsDomains == null || TextUtils.isEmpty(domain)) return;
        // Duplicates are skipped, so each domain appears once and a single removeDomain call
        // removes it.
        if (httpsDomains.contains(domain)) return;
        httpsDomains.add(domain);
    }

    public void removeDomain(String domain) {
        if (httpsDomains == null) return;
        if (httpsDomains.contains(domain)) {
            httpsDomains.remove(domain);
        }
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!request.isHttps() && httpsDomains != null && !httpsDomains.isEmpty()) {
            request = replaceHost2Https(request);
        }
        return chain.proceed(request);
    }

    /**
     * 将http转换为https
     */
    private Request replaceHost2Https(Request original) {
        String originHost = original.url().host();

        // Matching is on the exact host text, so a listed domain does not cover its subdomains.
        if (httpsDomains.contains(originHost)) {
            // Only the scheme changes: a URL on the default port 80 ends up on 443, while an
            // explicit non-default port is kept.
            HttpUrl newUrl = original.url().newBuilder()
                    .scheme("https")
                    .build();

            Request newRequest = original.newBuilder()
                    .url(newUrl)
                    .build();

            return newRequest;
        } else {
            return original;
        }
    }

    /**
     * 将http转换成https
     */
    public String replaceHost2Https(HttpUrl httpUrl) {
        if (httpUrl == null) return null;
        String originHost = httpUrl.host();
        if (httpsDomains.contains(originHost)) {
            return httpUrl.newBuilder()
                    .scheme("https").build().toString();

        } else {
            return httpUrl.toString();
        }
    }

    @Override
    public HttpRequest intercept(HttpRequest request) {
        if(httpsDomains==null||httpsDomains.isEmpty()){
            return request;
        }
        String url = request.url();
        if(TextUtils.isEmpty(url)){
            return request;
        }
        Uri uri =Uri.parse(url);
        if(uri ==null){
            return request;
        }
        String host = uri.getHost();
        String scheme = uri.getScheme();
        if(TextUtils.isEmpty(host)||TextUtils.isEmpty(scheme)){
            return request;
        }
        if((!scheme.equals("https") )&& httpsDomains.contains(host)){
            StringBuilder builder = new StringBuilder(url);
            builder.insert(4,'s');
            request.setUrl(builder.toString());
        }
        return request;

    }
}
