/*
 * Serves as an ImageView click handler that dismisses the given dialog and then reports a click
 * event.
 */
package app.order.pay

import android.widget.ImageView
import app.report.ReportUtil
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 关闭弹窗
 */
class DialogDismissLambda constructor(
    private val dialog: MaterialDialog
) : (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        dialog.dismiss()
        ReportUtil.reportClick("7", "70", null)
    }
}
