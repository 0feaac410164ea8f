// Stand-in for Alibaba Cloud HTTPDNS's HttpDns (not on any registry): one resolver service per account.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDns {
    private static final Map<String, HttpDnsService> services = new ConcurrentHashMap<>();

    public static HttpDnsService getService(Context context, String accountId, String secretKey) {
        return services.computeIfAbsent(String.valueOf(accountId), k -> new HttpDnsService(context));
    }
}
