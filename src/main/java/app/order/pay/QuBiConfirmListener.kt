/*
 * Applies the coin deduction chosen in a dialog to OrderPrepayActivity when its confirm button is
 * clicked. It reads the two checkboxes and the shared coin count and writes coinCost and
 * discountPrice on the activity. It then redraws the payable and deducted amounts and dismisses
 * the dialog. Amounts are integers in hundredths and are divided by 100 for display, so 750 is
 * shown as 7.5.
 */
package app.order.pay

import android.view.View
import android.widget.CheckBox
import app.pelnovel.listener.AppGlobals
import app.report.ReportUtil
import app.util.AppUtils
import com.afollestad.materialdialogs.MaterialDialog
import app.common2.Helpers
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity
import java.math.RoundingMode
import kotlin.jvm.internal.Ref

/**
 * 弹窗-确定点击
 */
class QuBiConfirmListener constructor(
    private val usedQuBiSelect: CheckBox,
    private val usedQuBiCount: Ref.IntRef,
    private val orderPrepayActivity: OrderPrepayActivity,
    private val cbNoUsedQuBiSelect: CheckBox,
    private val dialog: MaterialDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ReportUtil.reportClick("7", "70", null)
        // Choosing to use coins with a count of 0 only shows a toast, and the dialog stays open.
        if (usedQuBiSelect.isChecked && usedQuBiCount.element == 0) {
            AppUtils.showToast(AppGlobals.application, "请输入需要抵扣商品的趣币")
        } else {
            // The no-use checkbox takes priority, so any count typed earlier is ignored and the
            // discount becomes 0.
            val discountPrice = if (cbNoUsedQuBiSelect.isChecked) 0 else usedQuBiCount.element
            orderPrepayActivity.coinCost = discountPrice
            orderPrepayActivity.discountPrice = discountPrice
            with(orderPrepayActivity.binding) {
                // The payable amount is payAmount minus the discount. For example, 1000 - 250 =
                // 750 uses scale 2, and 1000 - 300 = 700 uses scale 0.
                val payScale = if ((orderPrepayActivity.payAmount - discountPrice) % 100 == 0) 0 else 2
                discountPriceText.text = (
                    Helpers.formatNumber(
                        Helpers.createNumberFormat(payScale, payScale),
                        RoundingMode.FLOOR, false, (orderPrepayActivity.payAmount - discountPrice) * 1.0  / 100
                    )
                )

                // Exactly one of these two views is visible, depending on whether any coins are
                // spent.
                addressText.visibility = if (orderPrepayActivity.coinCost == 0) View.VISIBLE else View.GONE
                pointPriceText.visibility = if (orderPrepayActivity.coinCost != 0) View.VISIBLE else View.GONE
                val coinScale = if (orderPrepayActivity.discountPrice % 100 == 0) 0 else 2
                pointPriceText.text = ("-${Helpers.formatNumber(Helpers.createNumberFormat(coinScale, coinScale), RoundingMode.FLOOR,
                    false, orderPrepayActivity.discountPrice * 1.0  / 100)}")
            }
            dialog.dismiss()
        }
    }
}
