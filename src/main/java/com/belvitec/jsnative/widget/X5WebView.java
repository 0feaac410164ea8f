/*
 * Gives the same bridge behaviour as the platform-based view, but on the X5 SDK's WebView. The
 * constructors apply identical settings and make the view returned by getView clickable. Handlers
 * registered for this view live in its own map, and replies built by send pass through dispense
 * and evaluateScript to the page. dispense serializes the response with ParseUtil, URL-encodes it
 * and chooses a callback by status code, and evaluateScript posts every script to the main thread.
 * onDestroy empties this view's handlers before firing 'destroyed' and tearing the view down.
 */
package com.belvitec.jsnative.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.belvitec.jsnative.JsBridgeHandle;
import com.belvitec.jsnative.api.ParseUtil;
import com.belvitec.jsnative.bean.JsResponseBody;
import com.belvitec.jsnative.dl.JsLogPrint;
import com.belvitec.jsnative.setting.IWebChromeClient;
import com.belvitec.jsnative.setting.IWebViewClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URLEncoder;
import java.util.HashMap;

public class X5WebView extends WebView implements IWebViewProxy {

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These handlers belong to this view only. JsApi falls back to them when the shared map lacks
     * the cmd, and onDestroy empties the map.
     */
    public HashMap<String, JsBridgeHandle> jsLocalMethodMap = new HashMap<>();
    private OnScrollChangeCallback _onScrollChangeCallback = null;

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
        // Clickability is set on the view returned by getView rather than on this object itself.
        this.getView().setClickable(true);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
        this.getView().setClickable(true);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebViewSettings();
        this.getView().setClickable(true);
    }

    /**
     * 初始化WebView的配置
     */
    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.setVerticalScrollbarTrackDrawable(null);
        }
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollbarOverlay(false);
        webSetting.setGeolocationEnabled(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowContentAccess(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setTextZoom(100);
        webSetting.setMixedContentMode(0);//始终允许混合内容
        webSetting.setLoadWithOverviewMode(true);//自适应屏幕
        webSetting.setBlockNetworkLoads(false);
        webSetting.setBlockNetworkImage(false);

        // This is called statically on the X5 WebView class and is enabled only for debuggable
        // builds.
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportMultipleWindows(true);
        //app cache
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        //支持插件
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(2);//不使用缓存
        // Removes any interfaces registered under these names so they cannot be called from page
        // script.
        this.removeJavascriptInterface("searchBoxJavaBridge_");
        this.removeJavascriptInterface("accessibility");
        this.removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * 下发数据到H5
     */
    private void dispense(JsResponseBody responseBody) {
        // The code selects the callback: 200 means done, 300 means cancelled and 400 means failed.
        int responseCode = responseBody.getCode();
        String data = ParseUtil.getResponse(responseBody);
        try {
            // Percent-encoding keeps quotes and newlines in the JSON from breaking out of the
            // single-quoted literal, and spaces become '+'. On failure the unencoded text is used.
            data = URLEncoder.encode(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A body with code 200 goes to onClientCallDone. Any code outside the three cases, such as
        // 0, produces no script at all.
        switch (responseCode) {
            case 200:
                evaluateScript("javascript:QJPJsBridge.onClientCallDone('" + data + "')");
                break;
            case 300:
                evaluateScript("javascript:QJPJsBridge.onClientCallCancelled('" + data + "')");
                break;
            case 400:
                evaluateScript("javascript:QJPJsBridge.onClientCallFailed('" + data + "')");
                break;
        }
    }

    @Override
    public void evaluateScript(String script) {
        // The X5 evaluateJavascript is invoked on the main looper, since send may be reached from
        // other threads.
        handler.post(new Runnable() {
            @Override
            public void run() {
                X5WebView.this.evaluateJavascript(script,
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                // The result of the script is only logged.
                                JsLogPrint.i("onReceiveValue:" + value);
                            }
                        });
            }
        });
    }

    @Override
    public Context getConText() {
        return getContext();
    }

    @Override
    public HashMap<String, JsBridgeHandle> getLocalJsMap() {
        return jsLocalMethodMap;
    }

    @Override
    public void onDestroy() {
        JsLogPrint.i("------onDestroy-------");
        // Handlers are cleared first, so JsApi finds no local handler on this view from here on.
        unRegisterMethod();
        // This call is not posted, so onDestroy is expected on the main thread. The event fires
        // before the page is replaced with a blank document.
        evaluateJavascript("QJPJsBridge.fireEvent('destroyed')", null);
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();
        removeAllViews();
        ((ViewGroup) getParent()).removeView(this);
        destroy();
    }

    @Override
    public <T> void onRegisterMethod(String funcName, JsBridgeHandle<T> handler) {
        // Registering a name again replaces its previous handler.
        jsLocalMethodMap.put(funcName, handler);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (_onScrollChangeCallback != null) {
            _onScrollChangeCallback.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public void onWebViewResume() {
        JsLogPrint.i("------onWebViewResume-------");
        // Signals the page that it is visible again.
        evaluateScript("QJPJsBridge.fireEvent('show')");
    }

    @Override
    public <T> void send(JsResponseBody<T> responseBody) {
        // A reply with a null body or an empty client call id is dropped.
        if (responseBody == null || TextUtils.isEmpty(responseBody.getClientcallid())) {
            return;
        }
        dispense(responseBody);
    }

    @Override
    public void setScrollChangeCallback(OnScrollChangeCallback onScrollChangeCallback) {
        this._onScrollChangeCallback = onScrollChangeCallback;
    }

    @Override
    public void setUserAgent(String userAgent) {
        String oldAgent = this.getSettings().getUserAgentString();
        // The suffix is appended through the X5 setUserAgent, so each call adds it again. Two
        // calls with " X" end in " X X".
        this.getSettings().setUserAgent(oldAgent + userAgent);
    }

    @Override
    public void setZWebChromeClient(IWebChromeClient client) {
        // The client must extend the X5 WebChromeClient, or the cast throws ClassCastException.
        setWebChromeClient((WebChromeClient) client);
    }

    @Override
    public void setZWebViewClient(IWebViewClient client) {
        // Likewise, the client must extend the X5 WebViewClient.
        setWebViewClient((WebViewClient) client);
    }

    @Override
    public void unRegisterMethod(String funcName) {
        if (jsLocalMethodMap != null) {
            jsLocalMethodMap.remove(funcName);
        }
    }

    @Override
    public void onRegisterMethod(HashMap<String, JsBridgeHandle> jsMethodNeedBackMap) {
        // Names already present are overwritten by the incoming handlers.
        jsLocalMethodMap.putAll(jsMethodNeedBackMap);
    }

    @Override
    public <T> void send(int code, String clientCallId, String cmd, T data) {
        // Replies without a call id are discarded before a body is built.
        if (TextUtils.isEmpty(clientCallId)) {
            return;
        }
        JsResponseBody<T> response = new JsResponseBody<>();
        response.setClientcallid(clientCallId);
        response.setCode(code);
        response.setCmd(cmd);
        response.setData(data);
        dispense(response);
    }

    @Override
    public void unRegisterMethod() {
        // Empties only this view's handlers. onDestroy relies on this call.
        if (jsLocalMethodMap != null && jsLocalMethodMap.size() > 0) {
            jsLocalMethodMap.clear();
        }
    }
}
