/*
 * Adds app, device and signing headers to each outgoing OkHttp request. While holding a lock on
 * AppUtils.class, it builds a new map for every request, stores it in headers, and then copies
 * each entry onto the request before passing it down the chain. Only tk, Content-language and the
 * version code are always added. Every other header, including Auth-Token, is added only when the
 * signing call returns non-null bytes.
 */
package app.config.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import app.pelnovel.listener.AppGlobals;
import app.common.AccountHolder;
import app.common.DebugFlags;
import app.storage.ChannelUtils;
import app.util.AppUtils;

import com.inno.innosdk.pb.InnoMain;
import com.inno.innosecure.InnoSecureUtils;
import com.belvitec.qjp.pelnovel.common.bean.AccountData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于添加请求头
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * Holds the map built for the most recent request. Each intercept call replaces it, and the
     * assignment happens outside the lock.
     */
    public Map<String, String> headers;

    public HeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        HashMap<String, String> map;
        synchronized (AppUtils.class) {
            map = new HashMap<>();
            AccountData account = AccountHolder.account;
            // The tk value is read on every request and used three times: as the tk header, in the
            // nonce and as User-Agent-TK.
            String tk = InnoMain.getInnoValue(AppGlobals.application).getTk();
            String authToken;
            if (account != null) {
                authToken = account.getAuthToken();
            } else {
                // Without an account, Auth-Token is still sent when signing succeeds, but as an
                // empty value.
                authToken = "";
            }
            map.put("tk", tk);
            map.put("Content-language", AppGlobals.language);
            map.put("User-Agent-App-Version-Code", String.valueOf(AppGlobals.versionCode));
            String timestamp = "" + System.currentTimeMillis();
            // Adding a random UUID to tk gives each request a different nonce, even when two
            // requests share the same millisecond timestamp.
            String nonce = AppUtils.digestHex(tk + UUID.randomUUID());
            // The signed string joins the app key, timestamp, nonce and secret in that order, so
            // changing the order or any part changes the signature.
            String signSource = AppUtils.digestHex("YOUR_APP_KEY" + timestamp + nonce + "YOUR_APP_SECRET");
            byte[] signature = InnoSecureUtils.secureSo(AppGlobals.application, signSource);
            if (signature != null) {
                // Flag 2 is Base64.NO_WRAP, so the encoded signature contains no line breaks that
                // would break the header value.
                String encodedSignature = Base64.encodeToString(signature, 2);
                map.put("Content-Type", "application/json;charset=utf-8");
                map.put("Auth-Token", authToken);
                map.put("GK-Signature", encodedSignature);
                map.put("GK-Timestamp", timestamp);
                map.put("GK-Nonce", nonce);
                map.put("User-Agent-PRO", "qqblindboxAndroid");
                map.put("User-Agent-Platform", "android");
                map.put("User-Agent-Device-Type", Build.MODEL.replace('/', '_'));
                map.put("User-Agent-Channel", ChannelUtils.getChannel(AppGlobals.application));
                map.put("User-Agent-System-Version", Build.VERSION.RELEASE);
                Context context = AppGlobals.application;
                // The value 1000 stays in place if the package lookup throws
                // NameNotFoundException.
                String versionName = "1000";
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                map.put("User-Agent-App-Version", versionName);
                map.put("GK-App-Key", "YOUR_APP_KEY");
                map.put("User-Agent-TK", tk);
                map.put("User-Agent-TUID", InnoMain.loadTuid(AppGlobals.application));
            }
            try {
                // the auth token is masked so it never reaches the log
                Map<String, String> loggedHeaders = new HashMap<>(map);
                if (loggedHeaders.containsKey("Auth-Token")) {
                    loggedHeaders.put("Auth-Token", "***");
                }
                // toString(4) pretty-prints with four-space indentation. A JSONException only
                // skips logging and does not affect the request.
                String message = "OkHttp header:\n" + new JSONObject(loggedHeaders).toString(4);
                if (DebugFlags.enabled) {
                    Log.d("Red_Wallet", message);
                }
            } catch (JSONException unused) {
            }
        }
        headers = map;
        try {
            if (map.size() > 0) {
                for (String name : map.keySet()) {
                    String value = map.get(name);
                    // addHeader appends a header rather than replacing one. A header with the same
                    // name already on the request is therefore kept alongside the new one.
                    requestBuilder.addHeader(name, value);
                }
            }
        } catch (Exception unused) {
        }
        return chain.proceed(requestBuilder.build());
    }
}
