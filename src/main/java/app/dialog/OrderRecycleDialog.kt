/*
 * Shows an order's preview image, title, tip and recycle price, and sends a recycle request for
 * that order on confirm. All setup runs in init when the dialog is constructed, so orderData must
 * already be non-null then, or the !! reads throw. Show, close and confirm events are each
 * reported together with fromPage.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import app.binding.OrderRecycleBinding
import app.pelnovel.listener.AppGlobals
import app.config.network.ApiClient
import app.report.ReportUtil
import app.common.ScaledImageTarget
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.OrderRecycleInfoData
import java.math.RoundingMode
import java.text.NumberFormat

class OrderRecycleDialog(
    context: Context,
    themeResId: Int,
    var orderData: OrderRecycleInfoData?,
    val callback: SourceListener?,
    var fromPage: Int
) : Dialog(context, themeResId) {
    companion object {
        const val defaultPage = 0
    }

    lateinit var binding: OrderRecycleBinding

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    init {
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        binding = OrderRecycleBinding.inflate(layoutInflater)
        this.setContentView(binding.root)

        AppUtils.setOnClick(binding.closeButton) {
            this.dismiss()
            // The callback receives "Close" after the dialog has been dismissed.
            callback?.onSource("Close")
            ReportUtil.click("12", "89", mapOf("FromPage" to fromPage))
        }
        AppUtils.setOnClick(binding.confirmButton) {
            // Confirm does not dismiss the dialog here. A successful response goes to
            // RecycleResultConsumer, which receives this dialog, and errors go to
            // PopupErrorConsumer.
            ApiClient.api.doRecycle(hashMapOf("orderId" to orderData?.orderId!!)).apply {
                successListener = RecycleResultConsumer(this@OrderRecycleDialog)
                errorListener = PopupErrorConsumer.INSTANCE
                execute()
            }
            ReportUtil.click("12", "90", mapOf("FromPage" to fromPage))
        }

        // The rate gets a percent sign appended before it and coinAmount fill the string resource.
        binding.tipText.text = AppGlobals.application.getString(R.string.order_recycle_tip, "${orderData?.rate}%", orderData?.coinAmount)

        var minimumFractionDigits = 2
        // For example, 1250 gives 1250 % 100 = 50, so two digits are used and the text is "12.50".
        // 1200 gives zero digits and the text "12".
        if (orderData?.payAmount!! % 100 == 0) {
            minimumFractionDigits = 0
        }
        val recyclePrice = orderData?.payAmount!! * 1.0 / 100
        // Amount is in cents; whole amounts are shown without decimals, others truncated to two places
        val nf = NumberFormat.getInstance()
        nf.maximumFractionDigits = minimumFractionDigits
        nf.minimumFractionDigits = minimumFractionDigits
        nf.roundingMode = RoundingMode.FLOOR
        // With grouping off, 150000 shows as "1500" with no thousands separator. The decimal mark
        // still follows the default locale.
        nf.isGroupingUsed = false
        binding.priceText.text = nf.format(recyclePrice)

        binding.titleText.text = orderData?.title
        Glide.with(context).asBitmap().load(orderData?.previewUrl).placeholder(R.drawable.pelnovel_default_placeholder).into(
            ScaledImageTarget(binding.previewImage, 0.2F)
        )

        ReportUtil.show("12", "88", mapOf("FromPage" to fromPage))
    }
}
