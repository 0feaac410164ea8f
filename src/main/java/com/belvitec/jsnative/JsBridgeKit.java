/*
 * Keeps one process-wide instance whose jsMethodMap holds commands for every WebView, while the
 * proxy overloads send registration and lookup to a single WebView's own map. initX5 prepares the
 * X5 WebView core and logs the flag reported when its view finishes initialising.
 */
package com.belvitec.jsnative;

import android.content.Context;

import com.belvitec.jsnative.dl.JsLogPrint;
import com.belvitec.jsnative.widget.IWebViewProxy;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.Map;

/** Holds the bridge commands: global ones here, per-WebView ones in the WebView's own map. */
public class JsBridgeKit {
    private static final JsBridgeKit INSTANCE = new JsBridgeKit();
    public final Map<String, JsBridgeHandle> jsMethodMap = new HashMap<>();

    public static JsBridgeKit getInstance() {
        return INSTANCE;
    }

    public void initX5(Context context, boolean downloadWithoutWifi) {
        QbSdk.setDownloadWithoutWifi(downloadWithoutWifi);
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean x5) {
                JsLogPrint.i("x5 core: " + x5);
            }
        });
    }

    public void registerMethod(String name, JsBridgeHandle handle) {
        // HashMap.put replaces an earlier handle with the same name, so the last registration
        // wins.
        jsMethodMap.put(name, handle);
    }

    public void registerMethod(IWebViewProxy proxy, String name, JsBridgeHandle handle) {
        proxy.onRegisterMethod(name, handle);
    }

    /**
     * Returns the proxy's map, not jsMethodMap, so global commands are not in it.
     */
    public Map<String, JsBridgeHandle> getJsLocalMethodMap(IWebViewProxy proxy) {
        return proxy.getLocalJsMap();
    }
}
