/*
 * Fills the plain goods dialog for a card that has no detail. It loads the preview image with
 * Glide, sets the title and the price in yuan, and makes the close button dismiss the dialog.
 */
package app.pelnovel.listener2

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.common.CashFormatter
import app.pelnovel.listener.dialog.ConvertPayload
import app.pelnovel.listener.dialog.ViewHolder
import com.bumptech.glide.Glide
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.base.ViewConvertListener
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData

/**
 * Fills the plain goods dialog (dialog_without_content) of a card without detail: image, title,
 * price; the close button dismisses.
 */
class DetailDialogConverter(
    private val goods: GoodsItemData,
    private val context: Context,
    private val holder: PelnoVelGoodsAdapter.GoodsViewHolder
) : ViewConvertListener() {
    /**
     * holder here is the dialog's ViewHolder parameter, which hides the constructor's adapter
     * holder inside this method.
     */
    override fun convert(holder: ViewHolder, dialog: ConvertPayload) {
        Glide.with(context).load(goods.previewUrl).into(holder.findView<ImageView>(R.id.goodsImageView))
        holder.findView<TextView>(R.id.goodsNameTextView).text = goods.title
        // CashFormatter formats the amount, and "¥" is added in front of the result.
        holder.findView<TextView>(R.id.goodsPriceTextView).text = "¥" + CashFormatter.formatCash(goods.price)
        // This calls dismiss rather than dismissDialog, so no confirm listener is told.
        holder.setClickListener(R.id.closeButton) { dialog.dismiss() }
    }
}
