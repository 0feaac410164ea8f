/*
 * Logs an alert item's description when debug flags are on; for popupCondition 1 it shows a
 * NewUserCouponDialog priced with that description.
 */
package app.pelnovel.home

import android.util.Log
import app.common.DebugFlags
import app.dialog.NewUserCouponDialog
import com.belvitec.qjp.pelnovel.common.bean.PopAlertItem
import com.belvitec.qjp.pelnovel.home.NewUserGiftGloatIconView

class PopAlertHandler(private val gloatIconView: NewUserGiftGloatIconView) :
    (PopAlertItem) -> Unit {
    override fun invoke(item: PopAlertItem) {
        val msg = "popItem:${item.description}"
        if (DebugFlags.enabled) {
            Log.d("checkNewUser", msg)
        }
        when (item.popupCondition) {
            1 -> {
                // Exceptions from building or showing the dialog are dropped, and other condition
                // values do nothing.
                try {
                    NewUserCouponDialog(gloatIconView.context, price = item.description)
                        .show()
                } catch (e: Exception) {
                }
            }
        }
    }

}
