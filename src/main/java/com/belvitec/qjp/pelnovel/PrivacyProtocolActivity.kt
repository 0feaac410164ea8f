/*
 * Shows three HTML-formatted privacy texts under a toolbar whose navigation button goes to
 * BackClickListener. Only the third text view handles clicks, through PrivacyLinkListener, and
 * opening the screen sends a show report.
 */
package com.belvitec.qjp.pelnovel

import android.os.Bundle
import android.text.Html
import app.pelnovel.BackClickListener
import app.pelnovel.core.main.PrivacyLinkListener
import app.report.ReportUtil
import app.ui.binding.ThreeTextBinding
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.base.BaseActivity

class PrivacyProtocolActivity : BaseActivity() {

    private lateinit var binding: ThreeTextBinding

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ThreeTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.white)

        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))

        // Views and strings are crossed: textView1 gets content0, textView2 gets content2, and
        // textView3, the clickable one, gets content1.
        binding.textView2.text = Html.fromHtml(getString(R.string.str_privacy_content2))
        binding.textView3.text = Html.fromHtml(getString(R.string.str_privacy_content1))
        binding.textView1.text = Html.fromHtml(getString(R.string.str_privacy_content0))

        binding.textView3.setOnClickListener(PrivacyLinkListener(this))

        ReportUtil.reportShow("1", "2", null)

    }
}
