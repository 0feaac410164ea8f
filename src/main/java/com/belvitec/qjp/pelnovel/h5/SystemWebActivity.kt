/*
 * Shows a URL in a WebView under a toolbar, passing certain app-scheme, mail and phone links to
 * other apps and loading all other links in place. onCreate binds the views, calls initWebView,
 * then reads the title and URL extras and loads the URL. The toolbar back button walks the WebView
 * history before finishing the activity. The page's own title replaces the toolbar text only when
 * the passed title is empty.
 */
package com.belvitec.qjp.pelnovel.h5

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.WebToolbarBinding
import app.common.DebugFlags

import com.google.android.material.appbar.MaterialToolbar
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.base.BaseActivity

class SystemWebActivity : BaseActivity() {

    private lateinit var binding: WebToolbarBinding

    lateinit var title: String
    lateinit var url: String

    /**
     * Back steps through in-page history first, so the activity closes only from the first page.
     */
    private fun clickBackPress() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    private fun dealOverrideUrlLoading(url: String): Boolean {
        try {
            if (url.startsWith("weixin://") || url.startsWith("alipays://")
                || url.startsWith("mailto:") || url.startsWith("tel:")
                ||url.startsWith("dianping://")
                ||url.startsWith("tbopen://")
                ||url.startsWith("openapp.jdmobile://")
                ||url.startsWith("tmast://")
                ||url.startsWith("pinduoduo://")
            ) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }
            return false
        } catch (ex: Exception) {
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (DebugFlags.enabled) {
                    Log.d("shouldOverrideUrlLoading", "url=$url")
                }
                // An empty or null URL is left to the WebView's default handling.
                if (url.isNullOrEmpty()) return false

                val override = dealOverrideUrlLoading(url)
                when {
                    override -> return true
                }
                // Non-external URLs are loaded explicitly and true is returned, keeping navigation
                // inside this WebView.
                binding.webView.loadUrl(url)
                return true
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Errors are only logged when debugging is on; the page is left as the WebView
                // shows it.
                val errorStr = error.toString()
                if (DebugFlags.enabled) {
                    Log.d("Red_Wallet", errorStr)
                }

            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // 证书校验失败时取消加载
                handler?.cancel()

            }
        }
        // JavaScript and DOM storage are enabled for the pages shown here.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                super.onReceivedTitle(view, pageTitle)

                // title is lateinit and assigned after initWebView, but this callback only fires
                // after loadUrl, which runs after the assignment.
                if (TextUtils.isEmpty(title)) {
                    binding.titleText.text = pageTitle
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 手动绑定布局中的控件，缺少任一控件时抛出异常
        val rootView = layoutInflater.inflate(R.layout.activity_web_toolbar, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        val toolbar = rootView.findViewById<MaterialToolbar>(R.id.materialToolbar) ?: throw missingView(R.id.materialToolbar)
        val titleText = rootView.findViewById<TextView>(R.id.toolbar_title) ?: throw missingView(R.id.toolbar_title)
        val webView = rootView.findViewById<WebView>(R.id.wv_webview) ?: throw missingView(R.id.wv_webview)
        val rootLayout = rootView as ConstraintLayout
        binding = WebToolbarBinding(rootLayout, toolbar, titleText, webView)
        setContentView(rootLayout)
        setStatusBarColor(R.color.white)

        binding.toolbar.setNavigationOnClickListener {
            clickBackPress()
        }

        initWebView()
        // title must be set before loadUrl because onReceivedTitle reads it; a missing extra
        // becomes "null", so the page title is used only when an empty string was passed.
        title = intent.getStringExtra("key_h5_title").toString()
        url = intent.getStringExtra("key_h5_url").toString()
        if (DebugFlags.enabled) {
            DebugFlags.run {
                Log.d("SystemWebActivity->", "url: $url")
            }
        }
        binding.titleText.text = title
        binding.webView.loadUrl(url)

    }

    companion object {
        /**
         * title may be empty to let the page's own title fill the toolbar.
         */
        fun show(context: Context, title: String, url: String) {
            context.startActivity(
                Intent(context, SystemWebActivity::class.java)
                    .putExtra("key_h5_title", title)
                    .putExtra("key_h5_url", url)
            )
        }
    }
}
