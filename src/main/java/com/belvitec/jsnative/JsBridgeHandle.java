package com.belvitec.jsnative;

import com.belvitec.jsnative.widget.IWebViewProxy;

/** Handler of one bridge command; tclass is the type the command's params are parsed into (null: no params). */
public abstract class JsBridgeHandle<T> {
    public Class<T> tclass;

    public JsBridgeHandle() {
    }

    public JsBridgeHandle(Class<T> tclass) {
        this.tclass = tclass;
    }

    public abstract void onInvoke(String clientcallid, String cmd, T data, IWebViewProxy proxy);
}
