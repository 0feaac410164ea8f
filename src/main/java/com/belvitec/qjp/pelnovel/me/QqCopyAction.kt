/*
 * Reports a click, copies the configured QQ number to the system clipboard as plain text, then
 * shows a confirmation toast. It uses only the application context and ignores the TextView it is
 * given.
 */
package com.belvitec.qjp.pelnovel.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import app.pelnovel.listener.AppGlobals
import app.pelnovel.listener.AppConfig
import app.report.ReportUtil
import app.util.AppUtils

/**
 * As a function object, it can be passed directly where a click action on a TextView is expected.
 */
object QqCopyAction : (TextView) -> Unit {

    override fun invoke(v: TextView) {
        ReportUtil.reportClick("2", "64", null)
        val cmb = AppGlobals.application
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("qq", AppConfig.getQqNum())
        cmb.setPrimaryClip(clipData)
        AppUtils.showToast(AppGlobals.application, "qq号复制成功!")
    }
}
