/*
 * Handles the result of paying an order created in OrderPrepayActivity. It shows a toast and
 * reports order id, box id and status. On success it opens the box screen with both ids; on
 * failure it calls NavigationHelper.openTask. The activity finishes either way.
 */
package app.order.pay

import android.content.Intent
import app.pelnovel.listener.AppGlobals
import app.report.ReportUtil
import app.util.AppUtils
import app.pay.PayResultListener
import com.belvitec.qjp.pelnovel.common.bean.OrderByCreateInfo
import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity
import app.pelnovel.NavigationHelper

/**
 * 支付结果回调
 */
class OrderPrepayResultCallback constructor(
    private val orderInfo: OrderByCreateInfo,
    private val activity: OrderPrepayActivity
) : PayResultListener {
    override fun onResult(success: Boolean, message: String) {
        AppUtils.showToast(AppGlobals.application, if (!success) message else "支付成功")
        // 上报支付状态
        ReportUtil.show(
            "13", "103", HashMap<String, Any>().apply {
                put("OrderId", orderInfo.orderId)
                put("BoxId", activity.boxID)
                put("Pay", 0)
                // Status is 0 for success and 1 for failure, while Pay is always 0.
                put("Status", if (success) 0 else 1)
            })

        // Unlike OrderPayResultCallback, a box id of 0 or -1 is not checked here.
        if (success) {
            val boxId = activity.boxID
            val orderId = orderInfo.orderId
            val intent = Intent(activity, OpenPelnoVelActivity::class.java)
            intent.putExtra("boxId", boxId)
            intent.putExtra("orderId", orderId)
            activity.startActivity(intent)
        } else {
            NavigationHelper.openTask(activity, 1, "standard")
        }

        activity.finish()
    }
}
