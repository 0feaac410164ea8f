/*
 * Shows a web page on a screen styled from intent extras. The companion's show writes the title,
 * URL, full-screen flag and two colour strings under the WEB_* keys, and picks launch flags.
 * onCreate calls initData, which reads those keys back, styles the header, places the web view and
 * loads the URL. A reused screen gets only a new URL through onNewIntent.
 */
package com.belvitec.qjp.pelnovel.h5

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintSet

import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseWebActivity

class TaskWebActivity: BaseWebActivity() {
    companion object {
        val WEB_FULL = "web_full"
        val WEB_TITLE = "web_title"
        val WEB_URL = "web_url"
        val WEB_BACK_COLOR = "web_back_color"
        val WEB_TITLE_COLOR = "web_title_color"
        fun show(
            context: Context,
            title: String?,
            url: String,
            full: Boolean = false,
            backColor: String? = "#FFFFFF",
            titleColor: String? = "#000000",
            launcherMode: String? = "standard"
        ) {
            val intent = Intent(context, TaskWebActivity::class.java)
                .putExtra(WEB_FULL, full)
                .putExtra(WEB_TITLE, title)
                .putExtra(WEB_URL, url)
                .putExtra(WEB_BACK_COLOR, backColor)
                .putExtra(WEB_TITLE_COLOR, titleColor)
            // Only singleTask and singleTop add flags, and standard, null or any other text starts
            // a plain instance. With SINGLE_TOP, a copy already on top receives onNewIntent
            // instead of a new screen.
            if (launcherMode == "singleTask")   intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            else if (launcherMode == "singleTop") intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * 初始化参数
     * full为true时，布局为全屏，内容顶上状态栏，使用透明状态栏
     * 否则内容位于标题栏下方
     */
    private fun initData() {
        full = intent.extras?.getBoolean(WEB_FULL, false) ?: false
        val url = intent.extras?.getString(WEB_URL)
        val title = intent.extras?.getString(WEB_TITLE)
        // Bundle falls back to the default when the key is absent or holds null. A malformed
        // colour string makes Color.parseColor throw.
        val backColor = intent.extras?.getString(WEB_BACK_COLOR,"#FFFFFF")
        val titleColor = intent.extras?.getString(WEB_TITLE_COLOR,"#000000")

        binding.apply {
            messageText.text = title
            divider.setBackgroundColor(Color.parseColor(backColor))
            messageText.setTextColor(Color.parseColor(titleColor))
            // Copies root's constraints and rewires only the web view's top edge. Full mode pins
            // it to the screen top and hides the title and divider with alpha 0, which keeps them
            // in the layout.
            ConstraintSet().apply {
                clone(root)
                if (full) {
                    transparentStatusBar()
                    setBackIcon(R.drawable.mall_search_back_icon)

                    connect(this@TaskWebActivity.webView.id, ConstraintSet.TOP, root.id, ConstraintSet.TOP)
                    applyTo(root)
                    divider.alpha = 0F
                    messageText.alpha = 0F
                } else {
                    transparentStatusBar(dark = true)
                    setBackIcon(R.mipmap.public_icon_back)

                    connect(this@TaskWebActivity.webView.id, ConstraintSet.TOP, toolbar.id, ConstraintSet.BOTTOM)
                    applyTo(root)
                    divider.alpha = 1F
                    messageText.alpha = 1F
                }
            }
        }
        webView.loadUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    /**
     * 页面复用时加载新的链接
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val url = intent?.extras?.getString(WEB_URL)
        // The title, colours and layout keep the values from the first launch.
        webView.loadUrl(url)
    }
}
