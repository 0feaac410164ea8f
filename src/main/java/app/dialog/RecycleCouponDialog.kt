/*
 * Builds an overlay dialog that reports a show event on creation, shows the recycled coin amount
 * and a coupon amount stored in hundredths, and starts a one-second repeating CountdownRunnable.
 * The countdown's subscription is disposed when the dialog is dismissed. Tapping anywhere on the
 * content opens MainActivity, sets the current page to home and dismisses.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.pelnovel.AppState
import app.pelnovel.web.OverlayDialog
import app.common.ChannelUtils
import app.common2.Helpers
import app.report.ReportUtil
import app.ui.binding.ItemFourTextBinding
import app.util.AppUtils
import com.belvitec.qjp.pelnovel.MainActivity
import com.belvitec.qjp.pelnovel.PageEnum
import com.belvitec.qjp.pelnovel.common.bean.RecycleCouponPopupData
import io.reactivex.rxjava3.disposables.Disposable
import java.math.RoundingMode
import com.belvitec.qjp.pelnovel.R

class RecycleCouponDialog @JvmOverloads constructor(
    context: Context,
    val couponData: RecycleCouponPopupData,
    theme: Int = R.style.MyDialog
) : OverlayDialog(context, theme) {
    var subscription: Disposable? = null
    override fun createContentView(): View {
        val outerBinding = ItemFourTextBinding.inflate(layoutInflater)
        ReportUtil.reportShow("2", "101", null)
        val rootView = outerBinding.root
        AppUtils.setOnClick(rootView) {
            val currentContext = getContext()
            currentContext?.startActivity(
                Intent(currentContext, MainActivity::class.java)
            )
            AppState.currentPage.setValue(PageEnum.HOME_PAGE)
            dismiss()
        }
        outerBinding.buttonA.text =
            "\u5df2\u56de\u6536" + couponData.coinAmount + "\u8da3\u5e01\uff0c\u53ef\u5728\u8da3\u5e01\u8d26\u6237\u67e5\u770b"
        outerBinding.descriptionB.text = ChannelUtils.buildStyledText(
            0,
            0xFF08D5D3.toInt(),
            "\u9001\u4f60\u4e00\u5f20",
            "\u5927\u989d\u62b5\u6263\u4f18\u60e0\u5238",
            "",
            2
        )
        val couponAmount = couponData.couponAmount
        // Whole amounts are shown without decimals
        val decimalPlaces = if (couponAmount % 100 == 0) 0 else 2
        // For example, 1250 gives 12.5 formatted with two fraction digits, and 1200 gives 12.0
        // with none. The 1.0 factor forces floating-point division so the hundredths are not lost.
        val formattedAmount =
            Helpers.formatNumber(
                Helpers.createNumberFormat(
                    decimalPlaces,
                    decimalPlaces
                ),
                RoundingMode.FLOOR,
                false,
                (couponAmount * 1.0) / 100
            )
        outerBinding.textNumberC.text = ChannelUtils.buildStyledText(
            26,
            0,
            formattedAmount,
            "\u5143",
            "",
            2
        )
        // The disposable is kept so dismiss can stop the ticks; otherwise the countdown would keep
        // running after the dialog closes.
        subscription = AppUtils.scheduleInterval(
            CountdownRunnable(this, outerBinding),
            1000L
        )
        return rootView
    }

    override fun dismiss() {
        super.dismiss()
        subscription?.dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gravity 17 equals Gravity.CENTER. Back press and outside taps cancel the dialog, and
        // cancel goes through dismiss, so the countdown subscription is disposed in those cases
        // too.
        window?.setGravity(17)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
