/*
 * Shows the rule dialog as a cancelable, dimmed ConvertDialogFragment sized to fit the screen,
 * then reports a show event with the page and box ids.
 */
package app.pelnovel.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.pelnovel.listener.dialog.ConvertDialogFragment
import app.dialog.SourceListener
import app.report.ReportUtil
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.service.ShowPelnoVelRuleDialogListener
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.ModalDialog
import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.autosize.utils.ScreenUtils

object PelnoVelRuleDialogHelper {
    fun show(context: Context, dialogBehavior: DialogBehavior = ModalDialog, fromPage: Int = 1, fromBoxId: Int = 0, listener: SourceListener? = null) {
        // Screen height minus 87dp. For example, a 2000 px screen at density 3 gives 2000 − 261 =
        // 1739 px. A result of zero or less falls back to 500dp.
        var height = ScreenUtils.getScreenSize(context)[1] - AutoSizeUtils.dp2px(context, 87f)
        if (height <= 0) {
            height = AutoSizeUtils.dp2px(context, 500f)
        }
        ConvertDialogFragment().apply {
            layoutId = R.layout.dialog_blind_box_rule
            convertListener = ShowPelnoVelRuleDialogListener(context, listener)
            this.height = height
            outsideCancelable = true
            dimAmount = 0.8f
            cancelable = true
        }.show((context as FragmentActivity).supportFragmentManager)
        val map = hashMapOf<String, Any?>()
        map["FromPage"] = fromPage
        map["FromBoxId"] = fromBoxId
        // The report only follows a successful show call, and it carries FromPage and FromBoxId.
        ReportUtil.reportShow("14", "104", map)
    }
}
