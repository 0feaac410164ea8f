package com.belvitec.qjp.pelnovel.h5;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import app.common.AccountHolder;
import app.config.network.ApiClient;
import com.belvitec.jsnative.api.JsApi;
import com.belvitec.qjp.pelnovel.common.R;
import com.belvitec.qjp.pelnovel.common.bean.AccountData;
import com.google.gson.Gson;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopServer;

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

    /** Signs the phone user in as the app keeps a login. */
    public static AccountData login(ShopServer server, String phone) {
        Gson gson = new Gson();
        return AccountHolder.account = gson.fromJson(gson.toJson(server.login(phone)), AccountData.class);
    }

    /** An unpaid order of one box, submitted through the app's API client; answers its id. */
    public static int submitOrder(int boxId) throws Exception {
        HashMap<String, Object> body = new HashMap<>(Map.of("id", boxId, "num", 1, "payType", 1));
        return ApiClient.api.submitOrder(body).call.execute().body().getOrderId();
    }
}
