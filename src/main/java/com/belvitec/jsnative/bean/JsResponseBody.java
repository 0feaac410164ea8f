/*
 * A bean for the reply to a page call; Gson reads its fields directly, so cmd and data need only
 * setters. With ParseUtil's default Gson, an unset code is written as 0 and null fields are left
 * out.
 */
package com.belvitec.jsnative.bean;

/** What native sends back to a page call: {code, clientcallid, cmd, data}. */
public class JsResponseBody<T> {
    private int code;
    private String clientcallid;
    private String cmd;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getClientcallid() {
        return clientcallid;
    }

    public void setClientcallid(String clientcallid) {
        this.clientcallid = clientcallid;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setData(T data) {
        this.data = data;
    }
}
