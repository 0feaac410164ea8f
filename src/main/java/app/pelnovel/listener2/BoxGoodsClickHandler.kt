/*
 * Click callback for one BoxGoodsAdapter row: it forwards its item and the holder's current
 * adapter position to the adapter's listener, if one is set.
 */
package app.pelnovel.listener2

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData

class BoxGoodsClickHandler(
    private val adapter: BoxGoodsAdapter,
    private val item: GoodsInPelnoVelData,
    private val holder: BaseViewHolder
)  : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener?.onGoodsClick(item, holder.adapterPosition)
    }
}
