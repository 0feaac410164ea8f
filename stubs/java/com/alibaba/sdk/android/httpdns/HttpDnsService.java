// Stand-in for Alibaba Cloud HTTPDNS's HttpDnsService (not on any registry): resolves with the system's
// InetAddress on a background thread and caches the first IPv4 / IPv6 address of each host.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDnsService {
    private final Context context;
    private final Map<String, String> ipv4 = new ConcurrentHashMap<>();
    private final Map<String, String> ipv6 = new ConcurrentHashMap<>();
    private final Set<String> hosts = ConcurrentHashMap.newKeySet();
    private final Set<String> resolving = ConcurrentHashMap.newKeySet();
    private volatile boolean ipv6Enabled;
    private ConnectivityManager.NetworkCallback networkCallback;

    HttpDnsService(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void enableIPv6(boolean enable) {
        ipv6Enabled = enable;
    }

    /** When on, every host seen so far is resolved again each time a network becomes available. */
    public synchronized void setPreResolveAfterNetworkChanged(boolean enable) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        if (cm == null || enable == (networkCallback != null)) {
            return;
        }
        if (enable) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    for (String host : hosts) {
                        resolve(host);
                    }
                }
            };
            cm.registerDefaultNetworkCallback(networkCallback);
        } else {
            cm.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }

    public void setPreResolveHosts(ArrayList<String> hostList) {
        for (String host : hostList) {
            resolve(host);
        }
    }

    /** The cached IPv4 address, or null while it is not known yet (a lookup is then started). */
    public String getIpByHostAsync(String host) {
        return cached(ipv4, host);
    }

    public String getIPv6ByHostAsync(String host) {
        return ipv6Enabled ? cached(ipv6, host) : null;
    }

    private String cached(Map<String, String> cache, String host) {
        String ip = cache.get(host);
        if (ip == null) {
            resolve(host);
        }
        return ip;
    }

    private void resolve(String host) {
        hosts.add(host);
        if (!resolving.add(host)) {
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                String v4 = null, v6 = null;
                for (InetAddress address : InetAddress.getAllByName(host)) {
                    if (v4 == null && address instanceof Inet4Address) v4 = address.getHostAddress();
                    if (v6 == null && address instanceof Inet6Address) v6 = address.getHostAddress();
                }
                put(ipv4, host, v4);
                put(ipv6, host, v6);
            } catch (Exception ignored) {
                // unresolvable now: the caller keeps using the system resolver
            } finally {
                resolving.remove(host);
            }
        }, "httpdns-" + host);
        thread.setDaemon(true);
        thread.start();
    }

    private static void put(Map<String, String> cache, String host, String ip) {
        if (ip == null) cache.remove(host); else cache.put(host, ip);
    }
}
