/*
 * Lets an X5 WebViewClient be passed wherever an IWebViewClient is expected, adding no behaviour.
 */
package com.belvitec.jsnative.setting;

import com.tencent.smtt.sdk.WebViewClient;

public class X5WebViewClient extends WebViewClient implements IWebViewClient {
}
