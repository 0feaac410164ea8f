// Stand-in for the Brinotia push SDK's reply envelope (not on any registry): code 0 is success.
package com.brinotia.innotechpush.bean;

public class BaseResponse<T> {
    private final int code;
    private final T data;

    public BaseResponse(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
