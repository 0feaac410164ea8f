// Stand-in for the Brinotia upgrade SDK's AppUpgrade (not on any registry): asks the shop server for the
// newest version (GET /qq-pelnovel/upgrade/check, envelope {code, message, data}) and offers it when its
// versionCode is above this app's.
package com.brinotia.component.upgrade;

import android.os.Handler;
import android.os.Looper;

import com.belvitec.qjp.pelnovel.BuildConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AppUpgrade {
    private static final AppUpgrade INSTANCE = new AppUpgrade();

    public static AppUpgrade getInstance() {
        return INSTANCE;
    }

    public void checkAppUpgrade(AppUpgradeCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            try {
                JSONObject reply = new JSONObject(get(BuildConfig.url("https://api.service.example/qq-pelnovel/upgrade/check")
                        + "?versionCode=" + BuildConfig.VERSION_CODE));
                int code = reply.optInt("code");
                if (code != 0 && code != 200) {
                    throw new IOException("upgrade check refused: " + code + " " + reply.optString("message"));
                }
                JSONObject data = reply.optJSONObject("data");
                if (data == null || data.optInt("versionCode") <= BuildConfig.VERSION_CODE) {
                    main.post(callback::onNoUpgrade);
                    return;
                }
                AppUpgradeResult.UpgradeInfo info = new AppUpgradeResult.UpgradeInfo();
                info.version = data.optString("versionName");
                info.updateMessage = data.optString("content");
                info.downloadUrl = data.optString("url");
                info.fileSize = data.optLong("size");
                boolean force = data.optBoolean("force");
                main.post(() -> callback.onUpgrade(force, info));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }, "app-upgrade");
        thread.setDaemon(true);
        thread.start();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("upgrade check: HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
