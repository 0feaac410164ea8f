/*
 * Binds GoodsItemData into cells with a name, a price and a preview image; GoodsFragment uses this
 * adapter for its grid. A click passes the id under the extra key "godId" and then reports it as
 * GoodID.
 */
package com.belvitec.qjp.pelnovel.mall

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.common.report.ReportUtil
import com.belvitec.qjp.pelnovel.common.util.AppUtil
import com.belvitec.qjp.pelnovel.common.util.TransformationScaleUtils

/**
 * Each row opens GoodsInPelnoVelActivity for that goods id.
 */
class GoodsListAdapter(layoutId: Int) : BaseQuickAdapter<GoodsItemData, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: GoodsItemData) {
        val tvGoodsName: TextView = holder.getView(R.id.tvGoodsName)
        val tvGoodsPrice: TextView = holder.getView(R.id.tvGoodsPrice)
        val ivGoods: ImageView = holder.getView(R.id.ivGoods)
        tvGoodsName.visibility = View.VISIBLE

        tvGoodsName.text = item.title
        // The price goes through goodPriceCashWith2Digits before the currency sign is added in
        // front.
        tvGoodsPrice.text = String.format("¥%s", AppUtil.goodPriceCashWith2Digits(item.price))
        Glide.with(context)
            .asBitmap()
            .load(item.previewUrl)
            .placeholder(R.mipmap.ds_blind_box)
            .into(TransformationScaleUtils(ivGoods))
        holder.itemView.setOnClickListener {
            // The id comes from data at the holder's position when the row is clicked, so it
            // matches whatever item sits in that row at that moment.
            val goodsId = data[holder.adapterPosition].id
            // The activity must read the id under the same "godId" key; renaming either side
            // breaks the hand-off.
            context.startActivity(
                Intent(context, GoodsInPelnoVelActivity::class.java).apply {
                    putExtra("godId", goodsId)
                })
            ReportUtil.reportClickEvent(
                "5",
                "20",
                hashMapOf(
                    "GoodID" to goodsId
                )
            )
        }
    }
}
