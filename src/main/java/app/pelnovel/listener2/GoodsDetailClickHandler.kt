/*
 * Handles a tap on a goods card by opening one of two dialogs. Goods with hasDetail == 0 get a
 * ConvertDialogFragment with a plain layout, filled in by DetailDialogConverter. All other goods
 * get a BoxDetailFragment for the holder's box and also report a show event. Both dialogs dim the
 * background to 0.7 and can be dismissed with back or an outside tap. After either dialog, a
 * runnable for the holder is posted with a 300 ms delay.
 */
package app.pelnovel.listener2

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.pelnovel.listener.dialog.ConvertDialogFragment
import app.dialog.BoxDetailFragment
import app.report.ReportUtil
import app.util.AppUtils
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData

class GoodsDetailClickHandler(
    private val holder: PelnoVelGoodsAdapter.GoodsViewHolder,
    private val goods: GoodsItemData
): (View) -> Unit {
    override fun invoke(view: View) {
        // The card's context is cast to FragmentActivity below to reach its fragment manager, so
        // the list must be hosted in a FragmentActivity or the cast throws.
        val context = holder.itemView.context
        BottomSheet(LayoutMode.WRAP_CONTENT)
        if (goods != null) {
            if (goods.hasDetail == 0) {
                ConvertDialogFragment().run {
                    setLayoutRes(R.layout.dialog_without_content)
                    setConvertListener(DetailDialogConverter(goods, context, holder))
                    // The confirm action differs by branch: RetryTrackingDialogListener here and
                    // TrackingDialogListener in the detail branch, both bound to the same holder.
                    confirmListener = RetryTrackingDialogListener(holder)
                    cancelable = true
                    dimAmount = 0.7f
                    outsideCancelable = true
                    show((context as FragmentActivity).supportFragmentManager)
                }
            } else {
                BoxDetailFragment(
                    context,
                    goods,
                    holder.boxId
                ).run {
                    confirmListener = TrackingDialogListener(holder)
                    cancelable = true
                    dimAmount = 0.7f
                    outsideCancelable = true
                    show((context as FragmentActivity).supportFragmentManager)
                }.also {
                    val map = hashMapOf<String, Any?>(
                        "GoodsId" to goods.id,
                        "ShowType" to 0,
                        "FromBoxId" to holder.boxId
                    )
                    ReportUtil.reportShow("3", "113", map)
                }
            }
            AppUtils.postDelayed(HuaweiTipRunnable(holder, context), 300L)
        }
        // This click event is reported for every tap, whichever dialog branch was taken above.
        val map = hashMapOf<String, Any?>("GoodsId" to goods.id, "FromBoxId" to holder.boxId)
        ReportUtil.reportClick("3", "112", map)
    }
}
