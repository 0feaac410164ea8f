package com.belvitec.jsnative.setting;

/** Marks a WebChromeClient (X5 or system) that IWebViewProxy.setZWebChromeClient takes. */
public interface IWebChromeClient {
}
