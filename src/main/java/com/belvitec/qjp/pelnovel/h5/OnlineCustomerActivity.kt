/*
 * Shows a titled web page in a WebView for online customer support. A spinner stays up until the
 * first page finishes, and if loading fails before then a service dialog appears and closes the
 * screen. onCreate builds the view binding by hand, configures the WebView through initWebView,
 * then loads the URL from the intent extras. A file request from the page goes from
 * XHSWebChromeClient.onShowFileChooser through openFileChooseProcess to onActivityResult, which
 * hands the picked URI to the stored callback and clears it. loadFinished and errorDialog are
 * shared by the WebView callbacks and showErrorDialog, so at most one error dialog appears, and
 * only before the first page finishes.
 */
package com.belvitec.qjp.pelnovel.h5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.WebContentBinding
import app.dialog.ServiceDialog
import app.common.NavigationBarHelper
import app.util.AppUtils

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.appbar.MaterialToolbar
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.base.BaseActivity

class OnlineCustomerActivity : BaseActivity() {

    private lateinit var binding: WebContentBinding

    /**
     * Single-URI callback, answered in onActivityResult alongside mUploadMessages and then set
     * back to null.
     */
    var mUploadMessage: ValueCallback<Uri?>? = null
    /**
     * Pending callback stored by onShowFileChooser; each stored callback receives one value (a URI
     * array or null) before it is cleared or replaced.
     */
    var mUploadMessages: ValueCallback<Array<Uri>>? = null
    /**
     * Request code that ties startActivityForResult in openFileChooseProcess to the branch in
     * onActivityResult.
     */
    val FILECHOOSER_RESULTCODE = 1

    /**
     * Created at most once per activity, so a non-null value also means an error has already been
     * shown.
     */
    var errorDialog: ServiceDialog? = null
    /**
     * Becomes true in onPageFinished, after which load errors no longer open the dialog.
     */
    var loadFinished = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadFinished = false

        // 手动绑定布局中的控件，缺少任一控件时抛出异常
        val rootView = layoutInflater.inflate(R.layout.activity_ruyue_h5, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        // Each lookup throws with the resource name, so a layout missing one of these views fails
        // here at creation rather than later in use.
        val rightIcon = rootView.findViewById<AppCompatImageView>(R.id.ivRightIcon) ?: throw missingView(R.id.ivRightIcon)
        val toolbar = rootView.findViewById<MaterialToolbar>(R.id.materialToolbar) ?: throw missingView(R.id.materialToolbar)
        // The inflated root is itself the ConstraintLayout and is passed to the binding both as
        // its root and as a layout field.
        val rootLayout = rootView as ConstraintLayout
        val titleDivider = rootView.findViewById<View>(R.id.toolbar_bg) ?: throw missingView(R.id.toolbar_bg)
        val titleAction = rootView.findViewById<TextView>(R.id.toolbar_right_text) ?: throw missingView(R.id.toolbar_right_text)
        val titleText = rootView.findViewById<TextView>(R.id.toolbar_title) ?: throw missingView(R.id.toolbar_title)
        val webView = rootView.findViewById<WebView>(R.id.web_view) ?: throw missingView(R.id.web_view)
        val loadingView = rootView.findViewById<SpinKitView>(R.id.webViewLoadingView) ?: throw missingView(R.id.webViewLoadingView)
        binding = WebContentBinding(
            rootLayout, rightIcon, toolbar, rootLayout, titleDivider,
            titleAction, titleText, webView, loadingView
        )

        setContentView(rootLayout)
        setStatusBarColor(R.color.white)
        NavigationBarHelper(this)

        binding.toolbar.setNavigationIcon(R.drawable.icon_toolbar_back)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Clients and settings are installed before loadUrl so they apply from the very first
        // request.
        initWebView()

        // A missing extra becomes the string "null" through toString, so title and url are never
        // null here.
        val title = intent.getStringExtra("key_h5_title").toString()
        val url = intent.getStringExtra("key_h5_url").toString()

        binding.textView.text = title
        binding.webView.loadUrl(url)
        // The spinner stays visible until onPageFinished hides it.
        AppUtils.setVisible(binding.kitView, true)
    }


    @Suppress("DEPRECATION")
    private fun initWebView() {

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.useWideViewPort = true

        binding.webView.webChromeClient = XHSWebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Ends the window in which errors close the screen; later sub-resource or
                // navigation failures are ignored by showErrorDialog.
                loadFinished = true
                AppUtils.setVisible(binding.kitView, false)
            }

            // Reports failures for any request, sub-resources included, not just the main page.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                showErrorDialog()
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // A path ending in "/favicon.ico" gives true and is ignored; a null path gives
                // null, which is also not equal to false, so it is ignored too.
                if (request?.url?.path?.endsWith("/favicon.ico") == false) {
                    showErrorDialog()
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The default implementation cancels the load, then the error dialog follows.
                super.onReceivedSslError(view, handler, error)
                showErrorDialog()
            }

            // Pre-API-23 form of the error callback, kept so older WebViews also report failures.
            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                showErrorDialog()
            }
        }
    }

    private fun showErrorDialog() {
        if (loadFinished) return

        if (errorDialog == null) {
            errorDialog = ServiceDialog(this)
            // Dismissing the dialog in any way ends the activity.
            errorDialog?.setOnDismissListener { finish() }

            errorDialog?.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == FILECHOOSER_RESULTCODE) {
                    // Inside this branch resultCode is already RESULT_OK, so result is null only
                    // when no data or no URI came back.
                    val result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
                    // 低版本调用
                    mUploadMessage?.onReceiveValue(result)
                    mUploadMessage = null

                    // 高版本调用
                    if (result != null) {
                        // The array callback expects an array, so the single picked URI is wrapped
                        // in a one-element array.
                        mUploadMessages?.onReceiveValue(arrayOf(result))
                    }else{
                        mUploadMessages?.onReceiveValue(null)
                    }
                    mUploadMessages = null
                }
            }

            // Both callbacks get null so the page learns the pick was cancelled and can ask again.
            Activity.RESULT_CANCELED -> {
                if (requestCode == FILECHOOSER_RESULTCODE) {
                    mUploadMessage?.onReceiveValue(null)
                    mUploadMessage = null

                    mUploadMessages?.onReceiveValue(null)
                    mUploadMessages = null
                }
            }
        }

    }

    /**
     * Opens a picker on the external images collection; the outcome returns to onActivityResult
     * under FILECHOOSER_RESULTCODE.
     */
    fun openFileChooseProcess() {
        val i = Intent(Intent.ACTION_PICK)
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*;video/*")
        startActivityForResult(i, FILECHOOSER_RESULTCODE)
    }

    inner class XHSWebChromeClient : WebChromeClient() {

        override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
        ): Boolean {
            // Any callback still waiting from an earlier request is answered with null before
            // being replaced.
            mUploadMessages?.onReceiveValue(null)
            mUploadMessages = filePathCallback

            openFileChooseProcess()
            // Returning true tells the WebView the app will deliver the result through
            // filePathCallback.
            return true
        }
    }

    companion object {
        /**
         * The title is fixed to the online-service label; only the URL varies.
         */
        fun show(context: Context, url: String) {
            context.startActivity(
                Intent(context, OnlineCustomerActivity::class.java)
                    .putExtra("key_h5_title", "在线客服")
                    .putExtra("key_h5_url", url)
            )
        }
    }

}
