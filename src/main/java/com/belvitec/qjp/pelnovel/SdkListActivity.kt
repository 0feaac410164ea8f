/*
 * Shows one HTML-formatted SDK list under a toolbar whose back button goes to BackClickListener,
 * and sends a show report when opened.
 */
package com.belvitec.qjp.pelnovel

import android.os.Bundle
import android.text.Html
import app.pelnovel.BackClickListener
import app.report.ReportUtil
import app.ui.binding.TitleToolbarBinding
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.base.BaseActivity

class SdkListActivity : BaseActivity() {

    companion object {
        const val defaultIndex = 0
    }

    private lateinit var binding: TitleToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = TitleToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.white)

        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))

        binding.textView.text = Html.fromHtml(getString(R.string.str_sdk_lists))
        // Uses the same report identifiers as the privacy screen.
        ReportUtil.reportShow("1","2",null)
    }
}
