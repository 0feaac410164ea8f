/*
 * Classifies the device's current connection from ConnectivityManager's active network.
 */
package com.norvarel.framework.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of network the device is on. */
public enum NetworkType {
    NONE, WIFI, MOBILE;

    public static NetworkType of(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network that is not connected all count
        // as NONE.
        if (info == null || !info.isConnected()) return NONE;
        // Any connected network other than Wi-Fi is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }
}
