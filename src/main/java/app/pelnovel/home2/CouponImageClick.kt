/*
 * Handles a tap on the coupon image by routing on the fragment's current coupon data. Jump type 1
 * opens the detail screen with jumpValue parsed as the box id. Any other type opens a web page at
 * jumpValue, titled with the coupon title.
 */
package app.pelnovel.home2

import android.content.Intent
import android.widget.ImageView
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity
import com.belvitec.qjp.pelnovel.h5.TaskWebActivity

class CouponImageClick(private val fragment: Home2Fragment) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        val couponData = fragment.couponData
        // With no coupon data loaded, the tap does nothing.
        if (couponData != null) {
            if (couponData.jumpType == 1) {
                val boxId = fragment.couponData?.jumpValue!!.toInt()
                val context = fragment.context
                val intent = Intent(context, PelnoVelDetailActivity::class.java)
                intent.putExtra("boxId", boxId)
                intent.putExtra("from", "101")
                context?.startActivity(intent)
            } else {
                val url = fragment.couponData?.jumpValue!!
                fragment.context?.let { TaskWebActivity.show(it, fragment.couponData?.title, url) }
            }
        }
    }
}
