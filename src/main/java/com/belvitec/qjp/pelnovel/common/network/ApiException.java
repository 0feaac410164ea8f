package com.belvitec.qjp.pelnovel.common.network;

import retrofit2.HttpException;

/**
 * A failed request: the server's code and message, or the wrapped failure, with the request URL.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String msg;
    private String requestUrl;

    public ApiException(Throwable cause) {
        this(cause, cause instanceof HttpException ? ((HttpException) cause).code() : -1, cause.getMessage());
    }

    public ApiException(Throwable cause, int code, String msg) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public String getRequestUrl() { return requestUrl; }

    public void setRequestUrl(String requestUrl) { this.requestUrl = requestUrl; }

    /** True when the server answered with an error code of its own. */
    public boolean isNormal() { return code > 0; }
}
