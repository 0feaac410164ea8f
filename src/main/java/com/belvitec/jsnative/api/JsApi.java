/*
 * Receives calls from page script through invoke, which parses a JSON message, finds a
 * JsBridgeHandle for its cmd and passes it the decoded params along with the owning web view.
 * Handlers are looked up first in the JsBridgeKit singleton's shared map, then in the per-view map
 * of the web view held here. The view is held through a WeakReference so the bridge does not keep
 * it alive, and onDestroy drops that reference.
 */
package com.belvitec.jsnative.api;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.belvitec.jsnative.JsBridgeHandle;
import com.belvitec.jsnative.JsBridgeKit;
import com.belvitec.jsnative.dl.JsLogPrint;
import com.belvitec.jsnative.widget.IWebViewProxy;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class JsApi {
    private WeakReference<IWebViewProxy> webViewProxy;
    private Gson gson;

    public JsApi(IWebViewProxy webViewProxy) {
        this.webViewProxy = new WeakReference<>(webViewProxy);
        gson = buildGson();
    }

    private Gson buildGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapterFactory(RequestTypeAdapter.FACTORY);
        return builder.create();
    }

    @JavascriptInterface
    public void invoke(String msg) {
        // Script may pass the text "undefined" for a missing argument, so it is ignored like an
        // empty message.
        if (TextUtils.isEmpty(msg) || "undefined".equals(msg)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(msg);
            // optString returns an empty string for absent keys, and an object-valued params comes
            // back as its JSON text: {"cmd":"share","params":{"a":1}} gives data {"a":1}.
            String cmd = json.optString("cmd");
            String data = json.optString("params");
            String clientcallid = json.optString("clientcallid");

            JsLogPrint.i("{cmd:" + cmd + ",clientcallid:" + clientcallid + ",data:" + data + "}");

            if (TextUtils.isEmpty(cmd)) {
                return;
            }
            // The shared map is checked first, so a cmd registered both there and on this view
            // runs the shared handler.
            JsBridgeHandle callback = JsBridgeKit.getInstance().jsMethodMap.get(cmd);
            if (callback == null) {
                callback = JsBridgeKit.getInstance().getJsLocalMethodMap(webViewProxy.get()).get(cmd);
                if (callback == null) {
                    return;
                }
            }

            // With no target type or no params, the handler gets null data and nothing is parsed.
            if (callback.tclass == null || TextUtils.isEmpty(data)) {
                callback.onInvoke(clientcallid, cmd, null, webViewProxy.get());
            } else {
                callback.onInvoke(clientcallid, cmd, gson.fromJson(data, callback.tclass), webViewProxy.get());
            }
        } catch (JSONException | JsonParseException e) {
            e.printStackTrace();
            Toast.makeText(webViewProxy.get().getConText(), "解析失败", Toast.LENGTH_SHORT).show();
        }
    }

    public void onDestroy() {
        if (webViewProxy != null) {
            webViewProxy.clear();
            webViewProxy = null;
        }
    }
}
