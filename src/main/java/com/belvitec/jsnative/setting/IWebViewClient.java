package com.belvitec.jsnative.setting;

/** Marks a WebViewClient (X5 or system) that IWebViewProxy.setZWebViewClient takes. */
public interface IWebViewClient {
}
