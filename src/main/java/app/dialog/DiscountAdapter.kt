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

/**
 * Binds one OrderDiscount row per item, with final price, original price and savings.
 */
class DiscountAdapter(layoutResId: Int) : BaseQuickAdapter<OrderDiscount, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: OrderDiscount) {
        val discountIcon = holder.getView<ImageView>(2131362098)
        val finalPriceText = holder.getView<GoodsPriceTextView>(2131362102)
        val originalPriceText = holder.getView<GoodsPriceTextView>(2131362101)
        val savingsText = holder.getView<TextView>(2131362103)
        finalPriceText.text = CashFormatter.formatCash(item.finalPrice)
        originalPriceText.text = CashFormatter.formatCash(item.originalPrice)
        val paint = originalPriceText.paint
        // Strike through the original price
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // For example, an original price of 100 and a final price of 80 gives 20. A zero or
        // negative result hides view 2131362100 and the original price.
        val savings = item.originalPrice - item.finalPrice
        if (savings > 0) {
            savingsText.text = StringBuilder().append("优惠").append(CashFormatter.formatCash(savings)).append('元').toString()
            holder.setVisible(2131362100, true)
            originalPriceText.visibility = View.VISIBLE
        } else {
            holder.setVisible(2131362100, false)
            originalPriceText.visibility = View.GONE
        }

        // Only num values 1, 2, 5 and 10 set an icon. Any other value leaves the image the view
        // already holds.
        when (item.num) {
            1 -> discountIcon.setImageResource(2131689551)
            2 -> discountIcon.setImageResource(2131689553)
            5 -> discountIcon.setImageResource(2131689549)
            10 -> discountIcon.setImageResource(2131689552)
        }

        // clickListener and the adapter position are both read at click time. A listener set
        // later, or a row that has moved, is still handled correctly.
        val safeClickListener: (View) -> Unit = { clickListener?.onDiscountClick(item, holder.getAdapterPosition()) }
        AppUtils.setOnClick(holder.itemView, safeClickListener)
    }

    var clickListener: OnDiscountClickListener? = null

    interface OnDiscountClickListener {
        fun onDiscountClick(discountItem: OrderDiscount, position: Int)
    }
}
