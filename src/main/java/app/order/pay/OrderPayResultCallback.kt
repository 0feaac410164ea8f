/*
 * Handles the result of paying from OrderPayActivity by showing a toast, reporting the outcome and
 * leaving the screen. Order and box ids are read through the OrderPayActivity class, not the
 * instance passed in, so they must hold this order's values.
 */
package app.order.pay

import android.content.Intent
import app.pelnovel.listener.AppGlobals
import app.report.ReportUtil
import app.util.AppUtils
import app.pay.PayResultListener
import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity
import com.belvitec.qjp.pelnovel.order.OrderPayActivity

/**
 * 支付结果回调
 */
class OrderPayResultCallback constructor(
    private val activity: OrderPayActivity
) : PayResultListener {
    override fun onResult(success: Boolean, message: String) {
        AppUtils.showToast(AppGlobals.application, if (!success) message else "支付成功")

        val orderId = OrderPayActivity.orderId
        val boxId = OrderPayActivity.boxId

        // 上报支付状态
        ReportUtil.show(
            "13", "103", HashMap<String, Any>().apply {
                put("OrderId", orderId)
                put("BoxId", boxId)
                put("Pay", 0)
                put("Status", if (success) 0 else 1)
            })

        // The box screen opens only after success with a real box id; for example boxId 0 or -1
        // just finishes.
        if (success && boxId != -1 && boxId != 0) {
            val intent = Intent(activity, OpenPelnoVelActivity::class.java)
            intent.putExtra("boxId", boxId)
            intent.putExtra("orderId", orderId)
            activity.startActivity(intent)
            activity.finish()
        } else {
            activity.finish()
        }
    }
}
