/*
 * Shows what came out of opening a box. Exactly one item gets a GoodsResultDialog, whose actions
 * go to OpenBoxActionListener. Any other count, including an empty list, gets a BoxPopupDialog for
 * the whole list, which finishes the activity on any source.
 */
package app.pelnovel.listener2

import app.dialog.BoxPopupDialog
import app.dialog.GoodsResultDialog
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity

class OpenBoxGoodsHandler(private val activity: OpenPelnoVelActivity) : (List<GoodsItemData>) -> Unit {
    override fun invoke(goods: List<GoodsItemData>) {
        if (goods.isNotEmpty()) {
            goods[0].fullReturnAmount
        }
        // The size check alone picks the dialog, so a list with zero items reaches the popup
        // branch and is shown as it is.
        if (goods.size == 1) {
            GoodsResultDialog(activity, R.style.Theme_App_Dialog_Translucent, goods[0], OpenBoxActionListener(activity), 3).show()
        } else {
            val l = OpenBoxFinishListener(activity)
            if (activity != null) {
                BoxPopupDialog(activity, R.style.Theme_App_Dialog_Translucent, goods, l, 3).show()
            }
        }
    }
}
