/*
 * Binds each GoodsInPelnoVelData to a list row, showing its title and a Glide preview image with a
 * placeholder, and routes row taps through AppUtils.throttleClick to the adapter's
 * OnGoodsItemClickListener. The listener is read when the row is tapped, not when it is bound, so
 * it can be set or replaced at any time; while it is null, taps do nothing.
 */
package app.pelnovel.listener2

import android.widget.ImageView
import android.widget.TextView
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData

class BoxGoodsAdapter(layoutResId: Int) :
    BaseQuickAdapter<GoodsInPelnoVelData, BaseViewHolder>(layoutResId) {
    var listener: OnGoodsItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: GoodsInPelnoVelData) {
        val ivGoods = holder.getView<ImageView>(R.id.iv_box_goods)
        val tvGoods = holder.getView<TextView>(R.id.tv_box_goods_name)
        tvGoods.text = item.title
        Glide.with(context)
            .asBitmap()
            .load(item.previewUrl)
            .placeholder(R.mipmap.ic_place_holder_goods)
            .into(ivGoods)
        // A new handler is built on every bind, capturing this row's item and holder; the row
        // position is looked up only when the tap happens.
        AppUtils.throttleClick(holder.itemView,BoxGoodsClickHandler(this, item, holder))
    }
    interface OnGoodsItemClickListener {
        fun onGoodsClick(goods: GoodsInPelnoVelData, position: Int)
    }
}
