/*
 * Lists what the bridge asks of a WebView: running script, sending replies to the page, a
 * per-WebView command map with register and unregister calls, and client, user-agent, scroll and
 * lifecycle hooks. JsBridgeKit's proxy overloads go through onRegisterMethod and getLocalJsMap.
 */
package com.belvitec.jsnative.widget;

import android.content.Context;

import com.belvitec.jsnative.JsBridgeHandle;
import com.belvitec.jsnative.bean.JsResponseBody;
import com.belvitec.jsnative.setting.IWebChromeClient;
import com.belvitec.jsnative.setting.IWebViewClient;

import java.util.HashMap;

/** What the bridge needs of a WebView (X5WebView, SystemWebView). */
public interface IWebViewProxy {
    void evaluateScript(String script);

    Context getConText();

    HashMap<String, JsBridgeHandle> getLocalJsMap();

    void onDestroy();

    <T> void onRegisterMethod(String funcName, JsBridgeHandle<T> handler);

    /**
     * Takes a whole map of commands at once, beside the single-name overload above.
     */
    void onRegisterMethod(HashMap<String, JsBridgeHandle> jsMethodNeedBackMap);

    void onWebViewResume();

    <T> void send(JsResponseBody<T> responseBody);

    <T> void send(int code, String clientCallId, String cmd, T data);

    void setScrollChangeCallback(OnScrollChangeCallback callback);

    void setUserAgent(String userAgent);

    void setZWebChromeClient(IWebChromeClient client);

    void setZWebViewClient(IWebViewClient client);

    void unRegisterMethod(String funcName);

    void unRegisterMethod();
}
