/*
 * Keeps, per target host, a list of CDN entries and rewrites request URLs to a CDN's source host
 * while the server switch allows it. addCDN fills the map, and useCDNPlan picks the first entry
 * not marked failed. It also re-weights and re-sorts the list, so setTopCDNFailed can later mark
 * the head entry as failed. When no usable entry remains, every failed mark is cleared and the
 * local flag is turned off.
 */
package com.norvarel.framework.http.cdn;

import android.text.TextUtils;

import com.norvarel.framework.core.log.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 类说明：保存cdn源信息
 */
public class CDNSource {
    /**
     * Eagerly created single instance; the private constructor keeps it the only one.
     */
    private static final CDNSource instance = new CDNSource();
    /**
     * Keyed by CDN.getTargetHost(), so a URL's host is looked up directly.
     */
    private HashMap<String, List<CDN>> cdnHashMap = new HashMap<>();
    /**
     * cdn是否启用标志
     */
    private boolean localeOpen;//是否开启cdn
    /**
     * Only serverOpen gates useCDNPlan; localeOpen is only read through its getter and is set
     * false by useCDNPlan.
     */
    private boolean serverOpen;//服务端控制是否开启
    /**
     * Set true when useCDNPlan rewrites a URL, and false when a call finds no usable entry.
     */
    private boolean hasUse;

    private CDNSource() {
    }

    public static CDNSource getInstance() {
        return instance;
    }

    /**
     * 清除cdn设置
     */
    public void reset() {
        // Only the map is cleared; localeOpen, serverOpen and hasUse keep their values.
        if (cdnHashMap != null) {
            cdnHashMap.clear();
        }
    }

    public boolean isLocaleOpen() {
        return localeOpen;
    }

    public void setLocaleOpen(boolean localeOpen) {
        this.localeOpen = localeOpen;
    }

    public void setServerOpen(boolean serverOpen) {
        this.serverOpen = serverOpen;
    }

    public boolean hasUse() {
        return hasUse;
    }

    public void addCDN(List<CDN> cdns) {
        if (cdnHashMap == null) {
            cdnHashMap = new HashMap<>();
        }
        // Clearing first makes each call replace the whole previous set rather than merge with it.
        cdnHashMap.clear();
        if (cdns == null || cdns.isEmpty()) {
            return;
        }
        for (CDN cdn : cdns) {
            String key = cdn.getTargetHost();
            List<CDN> cdnList = cdnHashMap.get(key);
            if (cdnList == null) {
                cdnList = new ArrayList<>();
                cdnHashMap.put(key, cdnList);
            }
            // Duplicates are detected with CDN.equals and dropped, keeping the first occurrence.
            if (cdnList.contains(cdn)) {
                continue;
            }
            cdnList.add(cdn);
        }
    }

    //第一个cdn降级
    public void setTopCDNFailed(String url) {
        if (cdnHashMap == null || cdnHashMap.isEmpty()) {
            return;
        }
        String host = null;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A malformed URL leaves host null, so the call ends without marking anything.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        List<CDN> cdnList = cdnHashMap.get(host);
        if (cdnList == null || cdnList.isEmpty()) {
            return;
        }
        // Marks whatever entry is at index 0, which after useCDNPlan's sort is the head of the
        // reordered list.
        cdnList.get(0).setFailed(true);
    }

    //排序cdn
    private void sortCDNList(List<CDN> cdnList) {
        // Sorts by CDN's natural ordering, then reverses it, leaving the list in descending order.
        Collections.sort(cdnList);
        Collections.reverse(cdnList);
    }

    //使用cdn
    public String useCDNPlan(String targetUrl) {
        // With the server switch off, callers get null and keep their original URL.
        if (!serverOpen) {
            Logger.v("不开启cdn");
            return null;
        }
        if (TextUtils.isEmpty(targetUrl)) {
            return null;
        }
        if (cdnHashMap == null || cdnHashMap.isEmpty()) {
            return null;
        }

        try {
            String host = new URL(targetUrl).getHost();
            if (TextUtils.isEmpty(host)) {
                return null;
            }
            List<CDN> cdnList = cdnHashMap.get(host);
            if (cdnList == null || cdnList.isEmpty()) {
                return null;
            }
            String resultUrl = null;
            int size = cdnList.size();
            // Example with size 3 [A failed, B, C]: A gets weight 0, B matches and gets weight 3,
            // and C, seen after a result exists, gets weight 2.
            for (int i = 0; i < size; i++) {
                CDN cdn = cdnList.get(i);//源cdn
                if (cdn.isFailed()) {//已失败，不使用
                    cdn.setWeight(0);
                    continue;
                }
                if (resultUrl != null) {//已经设置cdn，本次循环不再检测
                    cdn.setWeight(i);
                    continue;
                }

                if (host.equals(cdn.getTargetHost())) {//匹配目标
                    // replaceFirst treats host as a regular expression and replaces its first
                    // match anywhere in the URL string.
                    resultUrl = targetUrl.replaceFirst(host, cdn.getSourceHost());
                    cdn.setWeight(size);//使用过的权重提高
                    hasUse = true;
                    Logger.v("使用cdn:" + cdn);
                } else {
                    cdn.setWeight(i);
                }
            }
            sortCDNList(cdnList);
            //下轮从第一个cdn开始
            if (resultUrl == null) {
                // No usable entry was found, so every failed mark is cleared and the next call
                // starts again from the first entry.
                localeOpen = false;
                hasUse = false;
                for (CDN cdn : cdnList) {
                    cdn.setFailed(false);
                }
            }
            return resultUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
