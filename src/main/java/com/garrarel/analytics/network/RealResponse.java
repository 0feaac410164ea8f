/*
 * Plain holder for the outcome of one HTTP request; toString puts code, result, location, error
 * text and exception message on separate lines.
 */
package com.garrarel.analytics.network;

import java.util.Locale;

public class RealResponse {
    public int code;
    public String result;
    public String location;
    public String errorMsg;
    public long contentLength;
    public Exception exception;

    @Override
    public String toString() {
        // A null exception prints as an empty string.
        return String.format(Locale.getDefault(), "code:%d\nresult:%s\nlocation:%s\nerrorMsg:%s\nexception:%s",
                code, result, location, errorMsg, exception == null ? "" : exception.getMessage());
    }
}
