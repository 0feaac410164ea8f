/*
 * Resolves host names through the HttpDns service, returning an IPv6 and an IPv4 address together.
 * It falls back to okhttp's system resolver, or to null for the String[] lookup. initManager must
 * run with DNS enabled before the service exists. Until then both lookups fall back. The config is
 * read from preferences under "key_dns_configs" when none is passed. getOkDns exposes the
 * OkHttp-facing resolver, and isDeviceInIPv6 probes whether the device has an IPv6 local address.
 */
package com.norvarel.framework.http.dns;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.framework.http.napi.Dns;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class AliHttpDNS implements Dns {
    /**
     * Static, so every AliHttpDNS object shares one service client, including objects built with
     * new rather than getInstance.
     */
    private static HttpDnsService httpDnsService;
    private static volatile AliHttpDNS INSTANCE = null;

    /**
     * The context is not stored; it is only used later by initManager.
     */
    protected AliHttpDNS(Context context) {
    }

    protected void initManager(Context context, DNSConfigModel dnsConfigModel) {
        try {
            // A null config is loaded from the stored JSON; an empty or unparsable value yields a
            // config with DNS disabled.
            if (dnsConfigModel == null) {
                String str = (String) PreferenceUtil.getParam(context, "key_dns_configs", "");
                if (!TextUtils.isEmpty(str)) {
                    dnsConfigModel = JSONUtils.toObj(str, DNSConfigModel.class);
                }
                if (dnsConfigModel == null) {
                    dnsConfigModel = new DNSConfigModel(false, null, null);
                }
            }
            // Returning here leaves httpDnsService as it was, so a service created by an earlier
            // enabled call stays in use.
            if (!dnsConfigModel.useDNS) {
                return;
            }
            // The service is fetched again on every enabled call, using the account and key
            // strings exactly as written.
            httpDnsService = HttpDns.getService(context, "YOUR_ACCOUNT_ID", "YOUR_SECRET_KEY");
            httpDnsService.enableIPv6(true);
            httpDnsService.setPreResolveAfterNetworkChanged(true);
            // Pre-resolution is requested only when the config lists at least one host.
            if (dnsConfigModel.preResolveHosts != null && dnsConfigModel.preResolveHosts.length > 0) {
                ArrayList<String> hostList = new ArrayList<>(Arrays.asList(dnsConfigModel.preResolveHosts));
                httpDnsService.setPreResolveHosts(hostList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OkHttp-facing resolver; any path that cannot produce both addresses ends in
     * okhttp3.Dns.SYSTEM, whose UnknownHostException propagates to the caller.
     */
    private okhttp3.Dns okDns = new okhttp3.Dns() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            try {
                if (TextUtils.isEmpty(hostname)) {
                    Logger.e("lookup failed: host is empty.");
                    return SYSTEM.lookup(hostname);
                }
                if (null == httpDnsService) {
                    return SYSTEM.lookup(hostname);
                }
                String[] newIps = new String[0];
                String ipv6 = httpDnsService.getIPv6ByHostAsync(hostname);
                String ipv4 = httpDnsService.getIpByHostAsync(hostname);
                // Both families are required; if either answer is empty, newIps stays empty and
                // the system resolver is used.
                if (!TextUtils.isEmpty(ipv6) && !TextUtils.isEmpty(ipv4)) {
                    newIps = new String[]{ipv6, ipv4};
                }
                if (newIps != null && newIps.length != 0) {
                    if (newIps.length == 2) {
                        // IPv6 is placed first, so OkHttp tries it before the IPv4 address.
                        List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getByName(newIps[0]), InetAddress.getByName(newIps[1]));
                        Logger.v("inetAddresses:" + inetAddresses);
                        return inetAddresses;
                    } else {
                        return okhttp3.Dns.SYSTEM.lookup(hostname);
                    }
                } else {
                    Logger.e("buildIpHostRequest: query ip failed." + hostname);
                    return SYSTEM.lookup(hostname);
                }
            } catch (Exception e) {
                // Any failure while querying or parsing addresses falls through to the system
                // lookup below.
                e.printStackTrace();
            }
            return okhttp3.Dns.SYSTEM.lookup(hostname);
        }
    };

    /**
     * DNS解析 查询HOST
     */
    @Override
    public String[] lookup(String hostName) {
        if (TextUtils.isEmpty(hostName)) {
            Logger.e("lookup failed: host is empty.");
            return null;
        }
        // Null means the caller should resolve by other means; it is returned when initManager
        // never created the service.
        if (null == httpDnsService) {
            return null;
        }
        String[] newIps = new String[0];
        try {
            String ipv6 = httpDnsService.getIPv6ByHostAsync(hostName);
            String ipv4 = httpDnsService.getIpByHostAsync(hostName);
            if (!TextUtils.isEmpty(ipv6) && !TextUtils.isEmpty(ipv4)) {
                newIps = new String[]{ipv6, ipv4};
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // A non-empty array here always holds [ipv6, ipv4], both non-empty.
        if (newIps != null && newIps.length != 0) {
            if (TextUtils.isEmpty(newIps[0])) {
                return null;
            } else {
                return newIps;
            }
        } else {
            Logger.e("buildIpHostRequest: query ip failed." + hostName);
            return null;
        }
    }

    public static AliHttpDNS getInstance(Context context) {
        // Double-checked locking on the volatile field creates at most one instance through this
        // method.
        if (INSTANCE == null) {
            synchronized (AliHttpDNS.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AliHttpDNS(context);
                }
            }
        }
        return INSTANCE;
    }

    public okhttp3.Dns getOkDns() {
        return okDns;
    }

    public boolean isDeviceInIPv6() {
        String ip_v6 = getIPv6();
        // An address counts as IPv6 when it contains a colon and is longer than two characters; an
        // empty probe result gives false.
        return !TextUtils.isEmpty(ip_v6) && ip_v6.indexOf(":") != -1 && ip_v6.length() > 2;
    }

    private String getIPv6() {
        DatagramSocket sock = null;
        try {
            sock = new DatagramSocket();
            // Connecting a UDP socket sends no packet; it only makes the system choose the local
            // address it would route through to that IPv6 literal.
            InetAddress addr = InetAddress.getByName("[240c::6666]");
            sock.connect(addr, 53);
            InetAddress localAddr = sock.getLocalAddress();
            sock.close();
            return localAddr.getHostAddress();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (sock != null) {
                sock.close();
            }
        }
        // Reached after an IOException, such as when no IPv6 route exists, so the device is
        // treated as not IPv6.
        return "";
    }

}
