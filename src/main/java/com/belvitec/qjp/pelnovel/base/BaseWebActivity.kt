/*
 * Hosts a web page in an X5WebView under a toolbar and routes JavaScript bridge commands to native
 * actions. onCreate registers the payment, box-opening and order-recycling handlers against this
 * webView, and exposes a JsApi to page scripts as "QJPJsBridge". onResume registers the handlers
 * for going back, opening a page and toggling the loading spinner. Each handler is an inner class,
 * so it can reach this activity's binding, finish and context. When full is true, scrolling fades
 * the divider and messageText in through getBackGroundAlpha.
 */
package com.belvitec.qjp.pelnovel.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.pelnovel.AppState
import app.ui.binding.WebPageBinding
import app.pelnovel.listener.ApiErrorToast
import app.pelnovel.listener.AppConfig
import app.pelnovel.listener.OrderRecycleInfoConsumer
import app.common.DensityUtils
import app.config.network.ApiClient
import app.pelnovel.ui.RecycleResultDialogAction
import app.pelnovel.web.CloseToMainHandler
import app.pelnovel.web.GoodsLoadedCallback
import app.pelnovel.web.PayErrorListener
import app.pelnovel.web.PayResultListener
import app.util.AppUtils
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.appbar.MaterialToolbar
import com.belvitec.jsnative.JsBridgeHandle
import com.belvitec.jsnative.JsBridgeKit
import com.belvitec.jsnative.api.JsApi
import com.belvitec.jsnative.bean.BackToPage
import com.belvitec.jsnative.bean.NewPageInfo
import com.belvitec.jsnative.setting.X5WebViewClient
import com.belvitec.jsnative.widget.IWebViewProxy
import com.belvitec.jsnative.widget.X5WebView
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity
import com.belvitec.qjp.pelnovel.h5.bean.OpenPelnovelEntity
import com.belvitec.qjp.pelnovel.h5.bean.PayEntity
import com.belvitec.qjp.pelnovel.h5.bean.RecycleOrderEntity
import com.belvitec.qjp.pelnovel.h5.bean.ShowLoadingEntity
import com.tencent.smtt.sdk.WebView
import kotlin.math.min
import com.belvitec.qjp.pelnovel.R

open class BaseWebActivity : BaseActivity() {
    open lateinit var webView: X5WebView

    open lateinit var binding: WebPageBinding

    open lateinit var jsBridgeKit: JsBridgeKit

    /**
     * Wraps the webView and is added to the page as the JavaScript interface "QJPJsBridge".
     */
    open var jsApi: JsApi?=null

    /**
     * When true, the scroll offset drives the alpha of the divider and messageText views. When
     * false, scrolling leaves them unchanged.
     */
    open var full=false

    /**
     * Uses the toolbar's measured height once it is known. For example, a height of 168 px and a
     * scroll of 84 give 0.5.
     */
    override fun getBackGroundAlpha(yPos: Int): Float {
        if (toolbarHeight<=0){
            toolbarHeight= DensityUtils.dpToPx(50)
        }
        return min(1F, yPos * 1.0f / toolbarHeight)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_base_web, null, false)
        val rightIcon = view.findViewById<AppCompatImageView>(R.id.ivRightIcon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivRightIcon))
        val toolbar = view.findViewById<MaterialToolbar>(R.id.materialToolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.materialToolbar))
        val layout = view as ConstraintLayout
        val divider = view.findViewById<View>(R.id.toolbar_bg)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_bg))
        val rightText = view.findViewById<TextView>(R.id.toolbar_right_text)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_right_text))
        val titleText = view.findViewById<TextView>(R.id.toolbar_title)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_title))
        val x5WebView = view.findViewById<X5WebView>(R.id.web_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.web_view))
        val loadingView = view.findViewById<SpinKitView>(R.id.webViewLoadingView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webViewLoadingView))
        // The root ConstraintLayout fills two slots of the binding constructor.
        binding= WebPageBinding(layout, rightIcon, toolbar, layout, divider, rightText, titleText, x5WebView, loadingView)
        setContentView(binding.root)
        webView = binding.webView
        jsBridgeKit= JsBridgeKit.getInstance()
        jsApi= JsApi(webView)
        // These three commands are registered against this specific webView. Each handler is given
        // the class of the payload it receives.
        jsBridgeKit.registerMethod(webView, "requirepay", PayHandle(PayEntity::class.java))
        jsBridgeKit.registerMethod(webView, "openmysterybox", OpenBoxHandle(OpenPelnovelEntity::class.java))
        jsBridgeKit.registerMethod(webView, "recycleorder", RecycleOrderHandle(RecycleOrderEntity::class.java))
        webView.addJavascriptInterface(jsApi, "QJPJsBridge")
        webView.setUserAgent("QJP")
        webView.setZWebViewClient(object : X5WebViewClient(){

            // Hides the spinner once a page finishes loading. The page can show it again with
            // showloading.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                AppUtils.setVisible(binding.loadingView,false)
            }

        })

        // The second callback argument is the vertical scroll offset.
        webView.setScrollChangeCallback { _, y, _, _ ->
            if (full){
                binding.divider.alpha=getBackGroundAlpha(y)
                binding.messageText.alpha=getBackGroundAlpha(y)
            }


        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // post runs after layout, so measuredHeight holds the real toolbar height. Until then, or
        // if the height measures zero, getBackGroundAlpha falls back to 50dp.
        binding.toolbar.post {
            toolbarHeight=binding.toolbar.measuredHeight
        }
    }

    open fun setBackIcon(backImgRes: Int){
        binding.toolbar.setNavigationIcon(backImgRes)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (webView!=null){
            webView.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // These handlers are registered without a webView and again on every resume. The
        // JsBridgeKit instance comes from getInstance.
        jsBridgeKit.registerMethod("gobacktopage", BackToPageHandle(BackToPage::class.java))

        jsBridgeKit.registerMethod("opennewpage", NewPageHandle(NewPageInfo::class.java))

        jsBridgeKit.registerMethod("showloading", ShowLoadingHandle(ShowLoadingEntity::class.java))

        jsBridgeKit.registerMethod("hideloading", HideLoadingHandle())
        if (webView!=null){
            webView.onWebViewResume()
        }
    }


    /**
     * Ignores the payload and finishes the activity for any gobacktopage call.
     */
    inner class BackToPageHandle(backToPageClass:Class<BackToPage>):JsBridgeHandle<BackToPage>(backToPageClass){
        override fun onInvoke(clientId: String, cmd: String, data: BackToPage?, proxy: IWebViewProxy) {
            finish()
        }

    }

    inner class NewPageHandle(newPageInfoClass:Class<NewPageInfo>):JsBridgeHandle<NewPageInfo>(newPageInfoClass){
        /**
         * Nothing happens when the proxy has no context. Otherwise it opens TaskWebActivity with
         * the page's title, path and toolbar styling. When redirect is true, it also finishes this
         * activity, so the new page takes its place.
         */
        override fun onInvoke(clientId: String, cmd: String, data: NewPageInfo, proxy: IWebViewProxy) {
            val context: Context? = proxy.getConText()
            if (context != null) {
                TaskWebActivity.show(context,data.title, data.packagepath, data.enableHideNavigationBar, data.navigationBarBackgroundColor, data.navigationBarTextStyle)
                if (data.redirect){
                    finish()
                }
            }
        }

    }

    inner class ShowLoadingHandle(showLoadingEntity:Class<ShowLoadingEntity>):JsBridgeHandle<ShowLoadingEntity>(showLoadingEntity){
        override fun onInvoke(clientId: String?, cmd: String?, data: ShowLoadingEntity?, proxy: IWebViewProxy?) {
            AppUtils.setVisible(binding.loadingView,true)
        }

    }

    inner class HideLoadingHandle:JsBridgeHandle<Any>(){
        override fun onInvoke(clientId: String, cmd: String, data: Any?, proxy: IWebViewProxy) {
            AppUtils.setVisible(binding.loadingView,false)
        }
    }


    inner class PayHandle(payEntityClass:Class<PayEntity>):JsBridgeHandle<PayEntity>(payEntityClass){
        /**
         * The payload must be non-null, since the !! throws before any state changes. Counters are
         * reset and the box and order IDs are stored in AppState, with paySource set to 2, before
         * the pay order request is sent. Both result listeners receive the proxy, clientId and cmd
         * so they can address the calling script.
         */
        override fun onInvoke(clientId: String, cmd: String, data: PayEntity?, proxy: IWebViewProxy?) {
            AppState.resetCounters()
            AppState.boxId = data?.boxId!!
            AppState.orderId = data.orderId
            AppState.paySource=2
            val request = ApiClient.api.createPayOrder(data.orderId, data.payType)
            request.context = this@BaseWebActivity
            request.successListener = PayResultListener(data, this@BaseWebActivity, proxy, clientId, cmd)
            request.errorListener = PayErrorListener(proxy, clientId, cmd)
            request.execute()
        }

    }

    inner class OpenBoxHandle(openPelnovelEntityClass:Class<OpenPelnovelEntity>):JsBridgeHandle<OpenPelnovelEntity>(openPelnovelEntityClass){
        override fun onInvoke(clientId: String, cmd: String, data: OpenPelnovelEntity?, proxy: IWebViewProxy?) {
            // The payload must be non-null. Its id and type go to AppConfig.openBoxBatch, and the
            // GoodsLoadedCallback receives the payload along with the proxy, clientId and cmd.
            AppConfig.openBoxBatch(data?.id!!, data.type, this@BaseWebActivity, GoodsLoadedCallback(this@BaseWebActivity, data, proxy, clientId, cmd))
        }

    }

    inner class RecycleOrderHandle(orderRecycleEntityClass:Class<RecycleOrderEntity>):JsBridgeHandle<RecycleOrderEntity>(orderRecycleEntityClass){
        override fun onInvoke(clientId: String, cmd: String, data: RecycleOrderEntity?, proxy: IWebViewProxy?) {
            // The payload must be non-null. The result dialog is built before the request and
            // passed to the success consumer. Errors go to the shared ApiErrorToast.INSTANCE.
            val orderId:Int = data?.orderId!!
            val resultDialog = RecycleResultDialogAction(this@BaseWebActivity, CloseToMainHandler(this@BaseWebActivity), 1)
            val request = ApiClient.api.recycleOrder(orderId)
            request.context = this@BaseWebActivity
            request.successListener = OrderRecycleInfoConsumer(resultDialog)
            request.errorListener = ApiErrorToast.INSTANCE
            request.execute()
        }

    }

}
