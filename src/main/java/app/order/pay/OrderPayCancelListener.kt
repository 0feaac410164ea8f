/*
 * Handles the two choices of the new-user coupon dialog shown while an order awaits payment. Both
 * choices cancel the dialog and report a click. Leaving also opens a task, finishes any
 * OrderPrepayActivity held in the shared activity stack, and closes this payment screen.
 */
package app.order.pay

import android.app.Activity
import app.pelnovel.NavigationHelper
import app.common.ActivityStack2
import app.dialog.DefaultSourceListener
import app.dialog.NewUserCouponDialog2
import app.report.ReportUtil
import com.belvitec.qjp.pelnovel.order.OrderPayActivity
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity

/**
 * 订单取消监听器
 */
class OrderPayCancelListener constructor(
    private val cancelable: NewUserCouponDialog2,
    private val activity: OrderPayActivity
) : DefaultSourceListener() {
    override fun onShow() {
        cancelable.cancel()
        NavigationHelper.openTask(activity, 1, "standard")

        // 关闭栈中的下单页，并清理已回收的引用
        val activityStack = ActivityStack2.activityStack
        if (activityStack != null) {
            val iterator = activityStack.iterator()
            while (iterator.hasNext()) {
                // A collected activity yields null here and its entry is removed, so the stack
                // keeps no dead references.
                val tmpActivity: Activity? = iterator.next().get()
                if (tmpActivity == null) {
                    iterator.remove()
                    continue
                }

                // Only the exact class matches, so subclasses stay open; the entry is removed
                // before finishing.
                if (tmpActivity::class.java == OrderPrepayActivity::class.java) {
                    iterator.remove()
                    tmpActivity.finish()
                }
            }
        }
        activity.finish()
        // 上报取消状态
        ReportUtil.reportClick("13", "77", null)
    }

    override fun onHide() {
        cancelable.cancel()

        // 上报继续支付状态
        ReportUtil.reportClick("13", "76", null)
    }
}
