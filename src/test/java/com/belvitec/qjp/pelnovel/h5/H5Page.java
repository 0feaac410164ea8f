package com.belvitec.qjp.pelnovel.h5;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import com.belvitec.jsnative.api.JsApi;
import com.belvitec.qjp.pelnovel.common.R;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import org.robolectric.shadows.ShadowToast;

/** Plays an H5 page's part: calls QJPJsBridge.invoke as page script would and reads the answer scripts the view gets. */
public final class H5Page {
    public final WebView view;

    public H5Page(com.tencent.smtt.sdk.WebView x5) {
        view = (WebView) x5.getView();
    }

    public void call(String cmd, String params, String id) {
        JsApi bridge = (JsApi) shadowOf(view).getJavascriptInterface("QJPJsBridge");
        bridge.invoke("{\"cmd\":\"" + cmd + "\",\"params\":" + params + ",\"clientcallid\":\"" + id + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last answer script as "onClientCallDone {json}" (URL-decoded), or the raw script. */
    public String answer() {
        String js = shadowOf(view).getLastEvaluatedJavascript();
        if (js == null || !js.startsWith("javascript:QJPJsBridge.")) return js;
        String fn = js.substring(23, js.indexOf('('));
        return fn + " " + URLDecoder.decode(js.substring(js.indexOf("('") + 2, js.length() - 2), StandardCharsets.UTF_8);
    }

    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textView)).getText().toString();
    }
}
