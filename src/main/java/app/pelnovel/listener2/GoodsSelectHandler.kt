/*
 * Given a goods item, shows a GoodsDetailDialog for it over the detail activity with the
 * translucent dialog theme. A DetailAnalyticsListener is attached, so any source the dialog
 * signals reports a click carrying the box id.
 */
package app.pelnovel.listener2

import app.dialog.GoodsDetailDialog
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity

class GoodsSelectHandler(private val mActivity: PelnoVelDetailActivity) : (GoodsItemData) -> Unit {
    override fun invoke(goodsItemData: GoodsItemData) {
        val listener = DetailAnalyticsListener(mActivity)
        val goodsDetailDialog =
            GoodsDetailDialog(mActivity, R.style.Theme_App_Dialog_Translucent, goodsItemData, listener)
        goodsDetailDialog.show()
    }
}
