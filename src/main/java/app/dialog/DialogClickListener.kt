package app.dialog

import android.view.View

/**
 * Button of NewUserCouponDialog2: index 0 (confirm) runs the dialog's dismissTask.onShow, any other onHide.
 */
class DialogClickListener(private val index: Int, private val dialog: NewUserCouponDialog2) : (View) -> Unit {
    override fun invoke(view: View) {
        if (index == 0) dialog.dismissTask?.onShow() else dialog.dismissTask?.onHide()
    }
}
