/*
 * Binds each OrderDiscount to a list row. It formats the final and original prices with
 * CashFormatter and shows a savings label only when the original price exceeds the final one. It
 * picks an icon by item count and forwards row taps to an optional listener. The listener is read
 * at click time, so it can be assigned after rows are bound.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.CashFormatter
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.common.bean.OrderDiscount
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView
import android.graphics.Paint
import com.belvitec.qjp.pelnovel.R

class DiscountAdapter(layoutResId: Int) : BaseQuickAdapter<OrderDiscount, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: OrderDiscount) {
        val discountIcon = holder.getView<ImageView>(R.id.discount_icon)
        val finalPriceText = holder.getView<GoodsPriceTextView>(R.id.discount_price)
        val originalPriceText = holder.getView<GoodsPriceTextView>(R.id.discount_old_price)
        val savingsText = holder.getView<TextView>(R.id.discount_text)
        finalPriceText.text = CashFormatter.formatCash(item.finalPrice)
        originalPriceText.text = CashFormatter.formatCash(item.originalPrice)
        val paint = originalPriceText.paint
        // Strike through the original price
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // For example, an original price of 100 and a final price of 80 gives 20. A zero or
        // negative result hides view R.id.discount_layout and the original price.
        val savings = item.originalPrice - item.finalPrice
        if (savings > 0) {
            // The label is built from a fixed prefix, the savings formatted the same way as the
            // prices, and a trailing unit character.
            savingsText.text = StringBuilder().append("优惠").append(CashFormatter.formatCash(savings)).append('元').toString()
            holder.setVisible(R.id.discount_layout, true)
            originalPriceText.visibility = View.VISIBLE
        } else {
            holder.setVisible(R.id.discount_layout, false)
            originalPriceText.visibility = View.GONE
        }

        // Only counts 1, 2, 5 and 10 set an icon; with no else branch, any other count leaves
        // whatever image the recycled view already showed.
        when (item.num) {
            1 -> discountIcon.setImageResource(R.mipmap.discount_one_icon)
            2 -> discountIcon.setImageResource(R.mipmap.discount_two_icon)
            5 -> discountIcon.setImageResource(R.mipmap.discount_five_icon)
            10 -> discountIcon.setImageResource(R.mipmap.discount_ten_icon)
        }

        // The position is read when the tap happens, not at bind time, and a null listener makes
        // the tap do nothing.
        val safeClickListener: (View) -> Unit = { clickListener?.onDiscountClick(item, holder.getAdapterPosition()) }
        AppUtils.setOnClick(holder.itemView, safeClickListener)
    }

    /**
     * Assigned by the host to receive row taps; null by default.
     */
    var clickListener: OnDiscountClickListener? = null

    interface OnDiscountClickListener {
        fun onDiscountClick(discountItem: OrderDiscount, position: Int)
    }
}
