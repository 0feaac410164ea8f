/*
 * Web client for BoxDetailFragment that hides the fragment's loading spinner after the base
 * page-finished handling runs.
 */
package app.dialog

import com.belvitec.jsnative.setting.X5WebViewClient
import com.tencent.smtt.sdk.WebView

import com.belvitec.qjp.pelnovel.extend.setVisible

class BoxDetailWebViewClient(val fragment: BoxDetailFragment) : X5WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.loadingView?.setVisible(false)
    }
}
