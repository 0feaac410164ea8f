/*
 * Binds each GoodsInPelnoVelData entry to a list row showing its title, value range, item count,
 * price and preview image. Every row gets a click listener built from this adapter and the row's
 * holder. LoadMoreModule gives the adapter the load-more module that
 * GoodsInPelnoVelLoadMoreListener switches.
 */
package app.account.balance

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.CashFormatter
import app.common.ScaledImageTarget
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView

class GoodsInPelnoVelAdapter(layout: Int) :
    BaseQuickAdapter<GoodsInPelnoVelData, BaseViewHolder>(
        layout, null
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GoodsInPelnoVelData) {

        val price = holder.getView<TextView>(R.id.tv_amount)
        // Each bind forces these views visible, whatever state the reused row view was left in.
        price.visibility = View.VISIBLE
        val image = holder.getView<ImageView>(R.id.image)
        val title = holder.getView<TextView>(R.id.good_name)
        title.visibility = View.VISIBLE
        val items = holder.getView<TextView>(R.id.amount)
        items.visibility = View.VISIBLE
        val priceView = holder.getView<GoodsPriceTextView>(R.id.goods_amount)
        title.text = item.title
        // Both the minimum and the maximum price go through CashFormatter.formatCash before they
        // fill the range text in that order.
        price.text = "价值%1s~%2s元".format(
            CashFormatter.formatCash(item.itemPriceMin),
            CashFormatter.formatCash(
                item.itemPriceMax
            )
        )
        // itemNum goes in through %s, so a count of 6 reads "共6件商品".
        items.text = "共%s件商品".format(item.itemNum)
        priceView.text = CashFormatter.formatCash(item.price)
        // The placeholder shows until Glide delivers the bitmap to the ScaledImageTarget wrapping
        // the image view.
        Glide.with(context)
            .asBitmap()
            .load(item.previewUrl)
            .placeholder(R.drawable.placeholder)
            .into(ScaledImageTarget(image))

        // Each bind creates a new listener that holds this adapter and this holder.
        holder.itemView.setOnClickListener(
            PelnoVelDetailClickListener(
                this,
                holder
            )
        )
    }
}
