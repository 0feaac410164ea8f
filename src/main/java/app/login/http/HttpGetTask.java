/*
 * Performs one HTTP GET wherever run is called. It reads the whole reply body, success or error,
 * into memory and decodes it as UTF-8. It then posts the outcome to the handler's thread: a code
 * below 400 goes to ResponseCallback.onResponse, everything else to onFailure.
 */
package app.login.http;

import android.os.Handler;

import app.login.callback.ResponseCallback;

import com.belvitec.qjp.pelnovel.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one GET on the calling thread and hands the body, or the failure, to the callback on the handler's thread.
 */
public class HttpGetTask implements Runnable {
    public final String url;
    public final Handler handler;
    public final ResponseCallback callback;

    public HttpGetTask(String url, Handler handler, ResponseCallback callback) {
        this.url = url;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.url(url)).openConnection();
            // getResponseCode sends the request and waits for the status. A network error here
            // skips straight to the outer catch.
            int code = connection.getResponseCode();
            InputStream in = null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The finally block closes the stream and disconnects even when reading throws,
                // before the failure is reported.
                if (in != null) {
                    in.close();
                }
                connection.disconnect();
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            String body = out.toString("UTF-8");
            // code and body are captured, so the callback runs later on the handler's thread with
            // the values read here.
            handler.post(() -> {
                if (code < 400) {
                    callback.onResponse(body);
                } else {
                    callback.onFailure("http " + code + " " + body);
                }
            });
        } catch (Exception e) {
            // Every exception, including a bad URL or a failed read, is reported as a failure. A
            // null message arrives as "null".
            handler.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
        }
    }
}
