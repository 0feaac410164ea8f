/*
 * Holds the outcome of one HTTP attempt: status code, body or error text, redirect location and
 * any exception, with a multi-line text form.
 */
package app.net;

import java.util.Locale;

public class Response {
	/**
	 * http状态码
	 */
	public int code;

	/**
	 * http返回正文
	 */
	public String result;
	/**
	 * Filled only for redirect status codes.
	 */
	public String location;
	public String errorMsg;
	public Exception exception;

	@Override
	public String toString() {
		return String.format(Locale.getDefault(),
				"code:%d\nresult:%s\nlocation:%s\nerrorMsg:%s\nexception:%s",
				code, result, location, errorMsg, exception == null ? "" : exception.getMessage());
	}
}
