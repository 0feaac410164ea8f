/*
 * Copies each coupon in the dialog adapter's list with open set to true, resubmits that list, then
 * posts PopupShowRunnable after 2000 ms.
 */
package app.dialog

import app.util.AppUtils

class CouponResetTask constructor(
    val popup: NewUserGiftDialog
) : Runnable {
    override fun run() {
        val adapter = popup.adapter
        val updatedList = adapter.currentList.map { coupon ->
            coupon.copy(open = true)
        }
        popup.adapter.submitList(updatedList)
        AppUtils.postDelayed(PopupShowRunnable(popup), 2000L)
    }
}
