/*
 * Handles a phone recharge payment result by showing the message, or a fixed success text on
 * success. It reports the outcome without a box id, then opens a task and finishes the activity.
 */
package app.order.pay

import app.pelnovel.listener.AppGlobals
import app.pelnovel.NavigationHelper
import app.report.ReportUtil
import app.util.AppUtils
import app.pay.PayResultListener
import com.belvitec.qjp.pelnovel.common.bean.OrderByCreateInfo
import com.belvitec.qjp.pelnovel.order.PhoneChargeOrderPayActivity

/**
 * 支付结果回调
 */
class PhoneChargePayCallback constructor(
    private val orderInfo: OrderByCreateInfo,
    private val activity: PhoneChargeOrderPayActivity
) : PayResultListener {
    override fun onResult(success: Boolean, message: String) {
        AppUtils.showToast(AppGlobals.application, if (!success) message else "支付成功")

        ReportUtil.show(
            "13", "103", HashMap<String, Any>().apply {
                put("OrderId", orderInfo.orderId)
                put("Pay", 0)
                put("Status", if (success) 0 else 1)
            })

        // Success and failure take the same navigation path here.
        NavigationHelper.openTask(activity, 1, "standard")
        activity.finish()
    }
}
