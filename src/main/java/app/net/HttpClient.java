/*
 * Opens and configures HttpURLConnection objects and turns their replies into Response objects.
 * Callers open a connection, apply headers, connect, then call readResponse. The static requestUrl
 * must hold the current URL before readResponse runs, so that a redirect location can be resolved
 * against it.
 */
package app.net;

import util.http.EventJsonMapper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpClient {
	// 当前请求的URL，用于解析重定向地址
	public static String requestUrl;

	public HttpClient() {
	}

	/**
	 * Leaves code at 0, so callers that check for 200 or 204 treat the result as a failure.
	 */
	public final Response errorResponse(Exception e) {
		Response response = new Response();
		response.exception = e;
		response.errorMsg = e.getMessage();
		return response;
	}

	public final void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
		for (String key : headers.keySet()) {
			connection.setRequestProperty(key, headers.get(key));
		}
	}

	public final HttpURLConnection openConnection(String path, String method) throws IOException {
		URL url = new URL(path);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setRequestMethod(method);
		connection.setUseCaches(false);// 不使用缓存
		connection.setConnectTimeout(30000);// 连接主机超时时间（ms）
		connection.setReadTimeout(30000);// 从主机读取数据的超时时间（ms）
		// Output is enabled only for POST, so a body can be written to the connection.
		if (method.equals("POST")) { // POST
			connection.setDoOutput(true);
		}
		return connection;
	}

	/**
	 * A status of 400 or above reads the error stream into errorMsg; otherwise the body goes into
	 * result. Any IOException replaces the partial response, including its code, with
	 * errorResponse. The connection is disconnected in every case.
	 */
	public final Response readResponse(HttpURLConnection connection) {
		Response response = new Response();
		try {
//This HTTP ResponseCode
			response.code = connection.getResponseCode();
			if (EventJsonMapper.isRedirect(response.code)) {
				response.location = EventJsonMapper.readLocation(connection, requestUrl);
			}
			connection.getContentLength();
			if (response.code >= 400) {
				response.errorMsg = EventJsonMapper.readStream(connection.getErrorStream());
			} else {
				response.result = EventJsonMapper.readStream(connection.getInputStream());
			}
		} catch (IOException e) {
			return errorResponse(e);
		} finally {
			connection.disconnect();
		}
		return response;
	}

}
