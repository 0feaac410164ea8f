/*
 * Lets a logged-in user fetch their coupon list and opens a CouponDialog for the first coupon
 * whose couponType is 1. A user who is not logged in is sent to the login page instead. An empty
 * list and a failed request both show the same "no more coupons" toast.
 */
package com.belvitec.qjp.pelnovel.me

import android.content.Context
import com.belvitec.qjp.pelnovel.PageRoute
import com.belvitec.qjp.pelnovel.common.bean.CouponData
import com.belvitec.qjp.pelnovel.common.network.ApiJavaManager
import com.belvitec.qjp.pelnovel.common.util.AccountUtil
import com.belvitec.qjp.pelnovel.common.util.ToastUtils
import com.belvitec.qjp.pelnovel.dialog.CouponDialog

/**
 * @Description: 优惠券工具类
 */
object CouponUtil {

    /**
     * @Description: 展示优惠券获取弹窗
     */
    fun showCoupon(context: Context?) {
        // Login is checked first; when logged out, no request is sent and only the login page
        // opens.
        if (AccountUtil.isLogin()) {
            ApiJavaManager.getApiService().getCouponList()
                .onSuccess {
                    if (it.isNotEmpty()) {
                        // Only the first match is shown. If the list has coupons but none has
                        // couponType 1, the callback returns silently with no dialog and no toast,
                        // unlike the empty-list case.
                        val newUserCoupon: CouponData = it.firstOrNull { item ->
                            item.couponType == 1
                        } ?: return@onSuccess
                        // 显示优惠券弹窗
                        if (context != null) {
                            // Any Exception thrown while building or showing the dialog is
                            // swallowed, so nothing is shown and no toast appears.
                            try {
                                CouponDialog(context, newUserCoupon).show()
                            } catch (e: Exception) {
                                // 弹窗显示异常时忽略
                            }
                        }
                    } else {
                        ToastUtils.showCustomToast(context, "您当前没有更多优惠券了~")
                    }
                }.onError {
                    ToastUtils.showCustomToast(context, "您当前没有更多优惠券了~")
                }.submit()
        } else {
            PageRoute.startLogin(context)
        }
    }
}
