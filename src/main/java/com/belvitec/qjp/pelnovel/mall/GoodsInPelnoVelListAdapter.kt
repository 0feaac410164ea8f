/*
 * Binds GoodsInPelnoVelData items into rows of a list that supports the load-more module. Each row
 * shows a title, a price range, an item count, a price and a preview image. Every bound row gets a
 * click listener that opens the detail page for that entry and reports the click with its id.
 */
package com.belvitec.qjp.pelnovel.mall

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.PageRoute
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.common.report.ReportUtil
import com.belvitec.qjp.pelnovel.common.util.AppUtil
import com.belvitec.qjp.pelnovel.common.util.TransformationScaleUtils

class GoodsInPelnoVelListAdapter(layoutId: Int) :
    BaseQuickAdapter<GoodsInPelnoVelData, BaseViewHolder>(layoutId),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GoodsInPelnoVelData) {
        val tvPelnoVelPriceRange: TextView = holder.getView(R.id.tvPelnoVelPriceRange)
        // Visibility is reset on every bind, so a recycled row never keeps these three views in
        // another state.
        tvPelnoVelPriceRange.visibility = View.VISIBLE
        val ivPelnoVelImg1: ImageView = holder.getView(R.id.ivGoods)
        val tvPelnoVelName1: TextView = holder.getView(R.id.tvPelnoVelName)
        tvPelnoVelName1.visibility = View.VISIBLE
        val tvGoodsNumInBox: TextView = holder.getView(R.id.tvGoodsNumInBox)
        tvGoodsNumInBox.visibility = View.VISIBLE
        val tvGoodsPrice: TextView = holder.getView(R.id.tvGoodsPrice)

        tvPelnoVelName1.text = item.title
        // The range text fills its two slots with itemPriceMin and itemPriceMax, each passed
        // through goodPriceCashWith2Digits.
        tvPelnoVelPriceRange.text =
            String.format(
                "价值%1s~%2s元",
                AppUtil.goodPriceCashWith2Digits(item.itemPriceMin),
                AppUtil.goodPriceCashWith2Digits(item.itemPriceMax)
            )
        tvGoodsNumInBox.text = String.format("共%s件商品", item.itemNum)
        tvGoodsPrice.text = String.format("¥%s", AppUtil.goodPriceCashWith2Digits(item.price))
        // The placeholder shows until the bitmap loads. The bitmap goes to a
        // TransformationScaleUtils target rather than straight to the ImageView.
        Glide.with(context)
            .asBitmap()
            .load(item.previewUrl)
            .placeholder(R.mipmap.ds_blind_box)
            .into(TransformationScaleUtils(ivPelnoVelImg1))
        holder.itemView.setOnClickListener {
            // The id is looked up in data at click time through the holder's current position, not
            // taken from the item captured at bind.
            val pelnoVelId = data[holder.adapterPosition].id
            PageRoute.startPelnoVelDetailPage(context, pelnoVelId)
            ReportUtil.reportClickEvent(
                "6",
                "22",
                hashMapOf(
                    "BoxId" to pelnoVelId
                )
            )
        }
    }
}
