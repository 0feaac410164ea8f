package com.belvitec.jsnative.bean;

/** Params of "request": method (get/post), url and body (a JSON object). */
public class RequestInfo {
    public String method;
    public String url;
    public Object body;
}
