/*
 * Shows one goods item's detail page in a web view inside a dialog fragment. convertView wires the
 * views found in the holder and registers the JS bridge and BoxDetailWebViewClient. It then loads
 * a URL built from goodsData's id. The loading spinner stays visible until that client reports the
 * page finished.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout

import app.pelnovel.listener.dialog.ConvertDialogFragment
import app.pelnovel.listener.dialog.ConvertPayload
import app.pelnovel.listener.dialog.ViewHolder
import com.belvitec.qjp.pelnovel.extend.click as setOnClick
import com.belvitec.qjp.pelnovel.extend.setVisible

import com.github.ybq.android.spinkit.SpinKitView
import com.belvitec.jsnative.api.JsApi
import com.belvitec.jsnative.widget.X5WebView
import com.belvitec.qjp.pelnovel.BuildConfig
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData

class BoxDetailFragment(
    context: Context,
    @JvmField val goodsData: GoodsItemData?,
    @JvmField val fromBoxId: Int
) : ConvertDialogFragment() {
    @JvmField
    var goodsShowReported = false
    private var container: RelativeLayout? = null

    private var closeView: ImageView? = null
    private var webView: X5WebView? = null
    /**
     * Public so BoxDetailWebViewClient can hide it in onPageFinished; it is null until convertView
     * has run.
     */
    var loadingView: SpinKitView? = null
    private var loaded = false

    override fun convertView(holder: ViewHolder?, payload: ConvertPayload?) {
        convertListener?.convert(holder, payload)
        // holder is force-unwrapped, so a null holder throws here, after the convert listener has
        // already been called.
        closeView = holder!!.findView(R.id.close)
        webView = holder.findView(R.id.fragment_web)
        container = holder.findView(R.id.container)
        loadingView = holder.findView(R.id.loading_view)
        loadingView?.setVisible(true)


        webView?.setScrollChangeCallback(ScrollTrackListener(this))
        // Both the outer container and the close icon dismiss the dialog.
        container?.setOnClick {
            dismiss()
        }
        closeView?.setOnClick {
            dismiss()
        }
        val jsApi = JsApi(webView)
        webView?.addJavascriptInterface(jsApi, "QJPJsBridge")
        webView?.setUserAgent("QJP")
        // Set before loadUrl so the spinner-hiding page-finished callback covers this load.
        webView?.setZWebViewClient(BoxDetailWebViewClient(this))
        // A null goodsData or id puts the text null into the query.
        var url = BuildConfig.url("https://m.mysterybox.example/hey-mystery-box/detail?id=${goodsData?.id}")
        webView?.loadUrl(url)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        super.onPrepare(savedInstanceState)
        // Set after super.onPrepare; the layout must provide the close, fragment_web, container
        // and loading_view ids that convertView looks up.
        layoutId = R.layout.activity_box_detail_web
    }

}
