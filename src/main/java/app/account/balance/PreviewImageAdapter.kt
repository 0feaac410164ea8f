/*
 * Shows a list of image URLs. Glide loads each one as a bitmap into a ScaledImageTarget wrapping
 * the row's goods_preview view, with a placeholder shown until it arrives. No click handling is
 * attached to the rows.
 */
package app.account.balance

import android.widget.ImageView
import app.common.ScaledImageTarget
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.R

class PreviewImageAdapter(layout: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder, item: String) {

        val goodsPreview: ImageView = holder.getView(R.id.goods_preview)

        Glide.with(context)
            .asBitmap()
            .load(item)
            .placeholder(R.drawable.placeholder)
            .into(ScaledImageTarget(goodsPreview))
    }
}
