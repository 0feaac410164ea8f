/*
 * Reports the click, then opens the detail screen for the coupon's box. It parses jumpValue as the
 * box id whatever the jump type is.
 */
package app.pelnovel.home2

import android.content.Intent
import android.widget.LinearLayout
import app.report.ReportUtil
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity

class CouponPopupClick(private val fragment: Home2Fragment) : (LinearLayout) -> Unit {
    override fun invoke(view: LinearLayout) {
        ReportUtil.reportClick("2", "102", null)
        // If jumpValue is null or not numeric, the exception is caught and only printed, so the
        // tap does nothing beyond the report.
        try {
            val couponData = fragment.couponData
            if (couponData != null) {
                val id = couponData.jumpValue!!.toInt()
                val context = fragment.context
                val intent = Intent(context, PelnoVelDetailActivity::class.java)
                intent.putExtra("boxId", id)
                intent.putExtra("from", "101")
                context?.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
