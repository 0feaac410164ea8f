/*
 * Picks one DNS backend for each lookup according to a shared config. It uses the AliHttpDNS
 * resolver when that resolver was created and the device has an IPv6 address, and otherwise the
 * QiNiuDNS one. The first getInstance call builds the sub-resolvers, and the constructor runs
 * initManager to load the config and pass it on to them. openDns and setDnsConfigModel change the
 * static config and re-run initManager. Both lookups fall back to the system resolver, or to null,
 * when HTTP DNS is disabled.
 */
package com.norvarel.framework.http.dns;

import android.content.Context;
import android.text.TextUtils;

import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.framework.http.napi.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public class QttHttpDNS implements Dns {
    private static volatile QttHttpDNS INSTANCE = null;
    /**
     * All sub-resolvers and the config are static, so every caller sees the same state no matter
     * which instance it holds.
     */
    private static volatile QiNiuDNS qiNiuDNSInstance = null;
    private static volatile AliHttpDNS aliHttpDNSInstance = null;
    private static DNSConfigModel dnsConfigModel = null;
    /**
     * Mirrors dnsConfigModel.useDNS after each initManager run; it is read by both lookups.
     */
    private static boolean enableHttpDNS = false;

    protected QttHttpDNS(Context context) {
        initManager(context);
    }

    public static QttHttpDNS getInstance(Context context) {
        return getInstance(context, false);
    }

    /**
     * Only the first call decides whether the IPv6-capable resolver exists; enableIPv6 on later
     * calls is ignored.
     */
    public static QttHttpDNS getInstance(Context context, boolean enableIPv6) {
        if (INSTANCE == null) {
            synchronized (QttHttpDNS.class) {
                if (INSTANCE == null) {
                    qiNiuDNSInstance = new QiNiuDNS(context);
                    if (enableIPv6) {
                        aliHttpDNSInstance = new AliHttpDNS(context);
                    }
                    INSTANCE = new QttHttpDNS(context);
                }
            }
        }
        return INSTANCE;
    }

    public boolean isEnableDns() {
        if(dnsConfigModel == null){
            return false;
        }
        return dnsConfigModel.useDNS;
    }

    /**
     * Forces DNS on in the config, keeping any pre-resolve hosts, then re-initialises the
     * sub-resolvers.
     */
    public void openDns(Context context) {
        if (dnsConfigModel == null) {
            dnsConfigModel = new DNSConfigModel(true, null, null);
        } else {
            dnsConfigModel.useDNS = true;
        }
        enableHttpDNS = true;
        initManager(context);
    }

    /**
     * Passing null makes initManager reload the config from preferences.
     */
    public void setDnsConfigModel(Context context, DNSConfigModel dnsConfigModel) {
        QttHttpDNS.dnsConfigModel = dnsConfigModel;
        initManager(context);
    }

    protected void initManager(Context context) {
        try {
            // Same fallback as AliHttpDNS: the stored JSON, or else a config with DNS disabled.
            if (dnsConfigModel == null) {
                String str = (String) PreferenceUtil.getParam(context, "key_dns_configs", "");
                if (!TextUtils.isEmpty(str)) {
                    dnsConfigModel = JSONUtils.toObj(str, DNSConfigModel.class);
                }
                if (dnsConfigModel == null) {
                    dnsConfigModel = new DNSConfigModel(false, null, null);
                }
            }
            // Disabling only flips the flag; sub-resolvers already initialised keep their state.
            if (!dnsConfigModel.useDNS) {
                enableHttpDNS = false;
                return;
            }
            enableHttpDNS = true;
            // The non-null config is passed on, so sub-resolvers do not read preferences
            // themselves.
            if (qiNiuDNSInstance != null) {
                qiNiuDNSInstance.initManager(context, dnsConfigModel);
            }
            if(aliHttpDNSInstance != null){
                aliHttpDNSInstance.initManager(context,dnsConfigModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private okhttp3.Dns okDns = new okhttp3.Dns() {
        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            try {
                if (TextUtils.isEmpty(hostname)) {
                    Logger.e("lookup failed: host is empty.");
                    return SYSTEM.lookup(hostname);
                }
                if (!enableHttpDNS) {
                    return okhttp3.Dns.SYSTEM.lookup(hostname);
                }
                // isDeviceInIPv6 opens a UDP socket on every lookup, so the chosen backend can
                // change as the network changes.
                if (aliHttpDNSInstance != null && aliHttpDNSInstance.isDeviceInIPv6() ) {
                    return aliHttpDNSInstance.getOkDns().lookup(hostname);
                } else if (qiNiuDNSInstance != null) {
                    return qiNiuDNSInstance.getOkDns().lookup(hostname);
                } else {
                    return okhttp3.Dns.SYSTEM.lookup(hostname);
                }
            } catch (Exception e) {
                // Any failure, including a sub-resolver throwing, falls through to the system
                // lookup below.
                e.printStackTrace();
            }
            return okhttp3.Dns.SYSTEM.lookup(hostname);
        }
    };

    public okhttp3.Dns getOkDns() {
        return okDns;
    }

    /**
     * DNS解析 查询HOST
     */
    @Override
    public String[] lookup(String hostName) {
        if (TextUtils.isEmpty(hostName)) {
            Logger.e("lookup failed: host is empty.");
            return null;
        }
        // Returning null tells the caller to resolve the host another way.
        if (!enableHttpDNS) {
            return null;
        }
        if (aliHttpDNSInstance != null && aliHttpDNSInstance.isDeviceInIPv6()) {
            return aliHttpDNSInstance.lookup(hostName);
        } else if (qiNiuDNSInstance != null) {
            return qiNiuDNSInstance.lookup(hostName);
        } else {
            return null;
        }
    }

}
