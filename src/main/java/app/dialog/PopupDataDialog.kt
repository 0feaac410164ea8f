/*
 * Shows the new-user popup using the same top-anchored coupon layout, driven by one required
 * Popup4NewData. Tapping the background reports a click, opens the detail page for that data's id
 * and dismisses the popup. Closing instead sets the login state to true.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.pelnovel.AppState
import app.pelnovel.web.OverlayDialog
import app.report.ReportUtil
import com.belvitec.qjp.pelnovel.databinding.DialogCouponLayoutBinding
import com.belvitec.qjp.pelnovel.extend.click
import com.belvitec.qjp.pelnovel.common.bean.Popup4NewData
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity
import com.belvitec.qjp.pelnovel.R

/**
 *新人弹框
 */
class PopupDataDialog(context: Context,
                      private val data: Popup4NewData,
                      themeResId: Int = R.style.MyDialog) : OverlayDialog(context, themeResId) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.TOP)
        window?.setWindowAnimations(R.style.CenterMyDialogAnimation)

        // Neither a back press nor an outside touch closes it; only the close button or a
        // background tap does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        ReportUtil.reportShow("8","57", null)
    }

    public override fun createContentView(): View {
        return DialogCouponLayoutBinding.inflate(layoutInflater).apply {
            closeButton.click {
                dismiss()
                // Set only when closing without opening the box; the background path leaves
                // loginState unchanged.
                AppState.loginState.value = true
            }

            bgView.click {
                ReportUtil.reportClick("8","58", null)
                // The id is passed as is, with no positive check or config fallback, so a zero or
                // negative id reaches the detail page unchanged.
                Intent(context, PelnoVelDetailActivity::class.java).putExtra("boxId", data.pelnoVelId).apply {
                    putExtra("from", "0")  // 传递来源标识符
                }.also {
                    context.startActivity(it)
                }
                // Dismissed after the detail activity has been started.
                dismiss()
            }
        }.root
    }
}
