/*
 * Binds FullCashInfoData items into rows of a horizontal withdrawal-progress list. Each row has a
 * three-part progress segment (header, body, footer), a title background, a tip, a description and
 * a button. Segment backgrounds come from comparing the row's position with selectedPosition,
 * which callers set before binding. The item's status then picks texts, colours and visibility,
 * and status 3 overrides the segment look. Button taps are forwarded to itemClickListener, a
 * CashWithdrawListener being one such listener.
 */
package app.cash.list

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.pelnovel.listener.AppGlobals
import app.common2.Helpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.FullCashInfoData
import java.math.RoundingMode
import java.text.MessageFormat

class CashListAdapter(layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {
    /**
     * With the default -1 every bound row has a position above it, so every row takes the
     * not-yet-reached segment style until a caller sets a real index.
     */
    var selectedPosition: Int = -1
    /**
     * Stays null until a caller assigns it; taps are then silently ignored.
     */
    var itemClickListener: CashItemClickListener? = null
    interface CashItemClickListener {
        fun onItemClick(item: FullCashInfoData, position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item is cast unchecked, so any element that is not FullCashInfoData throws
        // ClassCastException during binding.
        val cashInfoData = item as FullCashInfoData
        val header = holder.getView<View>(R.id.header)
        val body = holder.getView<View>(R.id.body)
        val footer = holder.getView<View>(R.id.footer)
        val titleLayout = holder.getView<LinearLayout>(R.id.titleLayout)
        val keepDrawOnWithdrawTip = holder.getView<TextView>(R.id.keepDrawOnWithdrawTip)
        val money = holder.getView<ImageView>(R.id.keepDraw)
        val desc = holder.getView<TextView>(R.id.desc)
        val btn = holder.getView<TextView>(R.id.btn)

        // Rows before the selected one are fully done, the selected row is half done (its footer
        // looks deselected), and rows after it use the pending style.
        if (holder.adapterPosition < selectedPosition) {
            header.setBackgroundResource(R.drawable.cash_progress_selected_bg)
            body.setBackgroundResource(R.drawable.cash_progress_complete_bg)
            footer.setBackgroundResource(R.drawable.cash_progress_selected_bg)
        } else if (holder.adapterPosition == selectedPosition) {
            header.setBackgroundResource(R.drawable.cash_progress_selected_bg)
            body.setBackgroundResource(R.drawable.cash_progress_selected_uncomplete_bg)
            footer.setBackgroundResource(R.drawable.cash_progress_deselected_bg)
        } else {
            header.setBackgroundResource(R.drawable.cash_progress_uncomplete_bg)
            body.setBackgroundResource(R.drawable.cash_progress_uncomplete_uncomplete_bg)
            footer.setBackgroundResource(R.drawable.cash_progress_uncomplete_bg)
        }
        // needAmount is read in hundredths. For example 1500 gives 15.0 with scale 0, while 1550
        // gives 15.5 with scale 2, and FLOOR rounding is passed in. Any needAmountStatus other
        // than 1 shows "?" instead.
        val noNull = if (cashInfoData.needAmountStatus == 1){
            var scale = 2
            if(cashInfoData.needAmount % 100 == 0){
                scale = 0
            }
            Helpers.formatNumber(Helpers.createNumberFormat(scale, scale), RoundingMode.FLOOR, false, cashInfoData.needAmount * 1.0 / 100)
        }else{
            "?"
        }
        // Only statuses 2 and 3 are told apart; every other value falls into the last branch.
        when (cashInfoData.status) {
            2 -> {
                titleLayout.setBackgroundResource(R.mipmap.cash_progress_no_selected_bg)
                keepDrawOnWithdrawTip.visibility = View.VISIBLE
                // amount is also in hundredths and is trimmed to whole units when it divides by
                // 100, like needAmount above.
                val amountScale = if (cashInfoData.amount % 100 == 0) 0 else 2
                Helpers.setHtmlString(
                    AppGlobals.application,
                    R.string.cash_canwithdraw_tip,
                    arrayOf<Any?>(Helpers.formatNumber(Helpers.createNumberFormat(amountScale, amountScale), RoundingMode.FLOOR, false, cashInfoData.amount * 1.0 / 100)),
                    keepDrawOnWithdrawTip
                )
                money.visibility = View.GONE
                desc.text = MessageFormat. format("已满{0}元", noNull)
                desc.setTextColor(Color.parseColor("#FFE1DF"))
                btn.text = "去提现"
                btn.setTextColor(Color.parseColor("#FF5136"))
                btn.setBackgroundResource(R.drawable.cash_btn_go_withdraw)
            }
            3 -> {
                titleLayout.setBackgroundResource(R.mipmap.cash_progress_complete_bg)
                keepDrawOnWithdrawTip.visibility = View.GONE
                money.visibility = View.VISIBLE
                desc.text = MessageFormat. format("已满{0}元", noNull)
                desc.setTextColor(Color.parseColor("#9D9B9B"))
                btn.text = "已提现"
                btn.setTextColor(Color.parseColor("#FFFFFF"))
                // Resource id 0 clears the button's background, so a recycled view does not keep a
                // drawable from another status.
                btn.setBackgroundResource(0)

                // Resets the segment to the completed look whatever its position, undoing the
                // background choice made above.
                header.setBackgroundResource(R.drawable.cash_progress_selected_bg)
                body.setBackgroundResource(R.drawable.cash_progress_complete_bg)
                footer.setBackgroundResource(R.drawable.cash_progress_selected_bg)
            }
            else -> {
                titleLayout.setBackgroundResource(R.mipmap.cash_progress_no_selected_bg)
                keepDrawOnWithdrawTip.visibility = View.VISIBLE
                val amountScale = if (cashInfoData.amount % 100 == 0) 0 else 2
                Helpers.setHtmlString(
                    AppGlobals.application,
                    R.string.cash_canwithdraw_tip,
                    arrayOf<Any?>(Helpers.formatNumber(Helpers.createNumberFormat(amountScale, amountScale), RoundingMode.FLOOR, false, cashInfoData.amount * 1.0 / 100)),
                    keepDrawOnWithdrawTip
                )
                money.visibility = View.GONE
                desc.text = MessageFormat. format("消费满{0}元", noNull)
                desc.setTextColor(Color.parseColor("#FFE1DF"))
                btn.text = "可提现"
                btn.setTextColor(Color.parseColor("#4dffffff"))
                btn.setBackgroundResource(R.drawable.cash_btn_go_buy_goods)
            }
        }
        // The position is read when the tap happens, not when the row is bound, so it follows
        // later inserts and removals. RecyclerView reports NO_POSITION (-1) for a row that has
        // already been removed.
        btn.setOnClickListener { view ->
            itemClickListener?.onItemClick(cashInfoData, holder.adapterPosition)
        }
    }

}
