/*
 * Binds each GoodsItemData to a grid cell showing its title, coin price and preview image. A
 * GoodsItemClickListener built from this adapter and the holder goes on the whole row.
 * GoodsListFragment uses it with the goods_item_layout layout.
 */
package app.account.balance

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.ScaledImageTarget
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData

class GoodsItemAdapter(layout: Int) :
    BaseQuickAdapter<GoodsItemData, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: GoodsItemData) {

        val title = holder.getView<TextView>(R.id.title)
        val coins = holder.getView<TextView>(R.id.goods_amount)
        val image = holder.getView<ImageView>(R.id.image)
        // The title is forced visible on every bind.
        title.visibility = View.VISIBLE
        title.text = item.title
        // The coin value is appended to the label, so 200 reads "趣币：200".
        coins.text = "趣币：" + item.coin
        Glide.with(context)
            .asBitmap()
            .load(item.previewUrl)
            .placeholder(R.drawable.placeholder)
            .into(ScaledImageTarget(image))

        holder.itemView.setOnClickListener(
            GoodsItemClickListener(
                this,
                holder
            )
        )
    }
}
