/*
 * Sends GET or POST requests on the shared thread pool, with retries and one followed redirect.
 * Each attempt builds the URL or body, opens the connection through HttpClient under a lock on the
 * HttpClient class, and reads a Response. A 200 or 204 posts a RemoveEventsTask to the main
 * thread. A redirect resends once to the location. Other results resend with one fewer attempt
 * until the count reaches zero, then pass the last Response to notifyError.
 */
package app.net;

import android.net.Uri;
import android.text.TextUtils;

import com.garrarel.analytics.network.HttpMethod;

import util.http.EventJsonMapper;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Map;

public class RequestSender {
	// 只跟随一次重定向
	public boolean redirected = false;

	/**
	 * Sending starts inside the constructor. POST passes an empty body, so only form params can be
	 * written. Any method value other than GET or POST sends nothing.
	 */
	public RequestSender(HttpMethod method, String url, Map params, Map headers, int maxRetry, ResultCallback callback, RequestListener listener) {
		switch (method) {
			case GET:
				sendGet(url, params, headers, maxRetry, callback);
				break;
			case POST:
				sendPost(url, params, "", headers, maxRetry, callback);
				break;
		}

	}

	public final void sendGet(final String url, final Map<String, String> params, final Map<String, String> headers, final int maxRetry, final ResultCallback callback) {

		// maxRetry counts total attempts. With 3, attempts run with 3, 2 and 1, and the attempt at
		// 1 reports the error.
		final int nextRetry = maxRetry - 1;
		ThreadPools.execute(new Runnable() {
			@Override
			public void run() {

				HttpClient client = new HttpClient();
				String finalUrl = url;
				// Values are URL-encoded: "a" with {x=1} becomes "a?x=1", and "a?y=2"
				// becomes "a?y=2&x=1".
				if (url != null && params != null) {
					String quotaMark = "&";
					if (!finalUrl.contains("?")) {
						quotaMark = "?";
						finalUrl = finalUrl + quotaMark;
					} else {
						finalUrl = finalUrl + quotaMark;
					}

					for (String key: params.keySet()) {
						finalUrl = finalUrl + key + "=";
						finalUrl = finalUrl + Uri.encode(String.valueOf(params.get(key))) + "&";
					}

					// Drops the trailing "&" left by the loop. With an empty map this removes the
					// "?" or "&" just added, so "a" stays "a".
					finalUrl = finalUrl.substring(0, finalUrl.length() - 1);
				}
				Response r;
				// The lock keeps requestUrl tied to this connection until readResponse has
				// resolved any redirect location. As a result, requests on the pool's threads do
				// their network work one at a time.
				synchronized (HttpClient.class) {
				try {
					HttpClient.requestUrl = finalUrl;
					HttpURLConnection connection = client.openConnection(finalUrl, "GET");
					if (headers != null) {
						client.applyHeaders(connection, headers);
					}
					connection.connect();
					r = client.readResponse(connection);
				} catch (Exception e) {
					// A failure while opening or connecting leaves code at 0, which takes the
					// retry path.
					r = client.errorResponse(e);
				}
				}
				int code = r.code;

				if (code == 200||code == 204) {
					if (callback != null) {
						// On success, deleting the sent events is handed to the main thread.
						ResultCallback.mainHandler.post(new RemoveEventsTask(callback,null));
					}
				} else {
					// Only the first redirect across all attempts is followed, since redirected lives
					// on this sender; the redirect keeps maxRetry, costing no attempt.
					if (!redirected && EventJsonMapper.isRedirect(code)) {// redirect
						redirected = true;
//						递归调用重新发送
						sendGet(r.location, params, headers, maxRetry, callback);
					} else {
						if (nextRetry != 0) {
							// Each retry is a new pool task, so it queues behind any work already
							// waiting.
							sendGet(url, params, headers, nextRetry, callback);
						} else {// 最终失败
							if (callback != null) {
								callback.notifyError(r);
							}
						}
					}
				}
			}
		});
	}

	// The body parameter is optional; when params is null and body is not empty, the "application/json" content type will be attached
	public final void sendPost(final String url, final Map<String, String> params, final String body, final Map<String, String> headers, final int maxRetry, final ResultCallback callback) {
		final int nextRetry = maxRetry - 1;
		ThreadPools.execute(new Runnable() {
			@Override
			public void run() {
				HttpClient client = new HttpClient();
				String paramContent = null;
				if (params != null) {
					StringBuilder paramBuilder = new StringBuilder();
					try {
						boolean firstParam = true;
						for (Map.Entry<String, String> entry : params.entrySet()) {
							if (firstParam) {
								firstParam = false;
							} else {
								paramBuilder.append("&");
							}
							paramBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
							paramBuilder.append("=");
							paramBuilder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
						}
						paramContent = paramBuilder.toString();
					} catch (UnsupportedEncodingException e) {
						paramContent = null; // can't happen!
					}
				} else if (!TextUtils.isEmpty(body)) {
					paramContent = body;
				}

				String contentType = null;
				final String JsonContentType = "application/json;charset=utf-8";

				// A params map takes priority over body. When both are given, only the
				// form-encoded params are sent, and no content type is set.
				if (params == null && !TextUtils.isEmpty(body)) {
					contentType = JsonContentType;
				}

				BufferedWriter writer = null;
				Response r;
				synchronized (HttpClient.class) {
				try {
					HttpClient.requestUrl = url;
					HttpURLConnection connection = client.openConnection(url, "POST");
					connection.setDoOutput(true);
					connection.setUseCaches(false);

					if (!TextUtils.isEmpty(contentType)) {
						connection.setRequestProperty("Content-Type", contentType);
					}

					if (headers != null) {
						client.applyHeaders(connection, headers);
					}

					connection.connect();
					// The body is written after connect and before readResponse, because
					// HttpURLConnection no longer accepts output once the response has been read.
					if (!TextUtils.isEmpty(paramContent)) {
						writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
						writer.write(paramContent);
						writer.flush();
					}
					r = client.readResponse(connection);
				} catch (Exception e) {
					r = client.errorResponse(e);
				} finally {
					// The writer is closed after readResponse has already disconnected, and any
					// close error is ignored.
					if (writer != null) {
						try {
							writer.close();
						} catch (IOException ignored) {
						}
					}
				}
				}

				int code = r.code;
				if (code == 200 || code == 204) {
					if (callback != null) {
						ResultCallback.mainHandler.post(new RemoveEventsTask(callback,null));
					}
				} else {
					// Shares the redirected flag with sendGet, so one redirect on either method
					// stops all later redirects for this sender.
					if (!redirected && EventJsonMapper.isRedirect(code)) {// redirect
						redirected = true;
						sendPost(r.location, params, body, headers, maxRetry, callback);
					} else {
						if (nextRetry != 0) {
							sendPost(url, params, body, headers, nextRetry, callback);
						} else {// 最终失败
							if (callback != null) {
								callback.notifyError(r);
							}
						}
					}
				}
			}
		});

	}
}
