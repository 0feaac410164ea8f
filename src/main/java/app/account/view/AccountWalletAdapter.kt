/*
 * Shows wallet transaction records in a load-more list: each item is cast to AccountWalterItemData
 * and its description, signed amount, order number and creation time are written into the row
 * views.
 */
package app.account.view

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.AccountWalterItemData
import java.text.SimpleDateFormat

class AccountWalletAdapter(layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(
    layoutResId, null
), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as AccountWalterItemData

        // The top divider appears only on the row at adapter position 0 and is removed from layout
        // on every other row.
        holder.getView<View>(R.id.view_line_head).visibility =
            if (holder.adapterPosition == 0) View.VISIBLE else View.GONE
        holder.getView<TextView>(R.id.tv_wallet_trading_name).text =
            data.associateDesc
        // Only positive amounts get a "+" prefix, so 5 shows as "+5", -3 as "-3" and 0 as "0".
        holder.getView<TextView>(R.id.tv_wallet_trading_money).text =
            if (data.updateAmount > 0) ("+" + data.updateAmount) else ("" + data.updateAmount)
        holder.getView<TextView>(R.id.tv_wallet_trading_order).text =
            "订单号：" + data.associateInfo
        val createTime = data.createTime
        var createDate: String? = ""
        // An empty, null or literal "null" createTime leaves the time text empty; otherwise toLong
        // needs a plain decimal string.
        if (!TextUtils.isEmpty(createTime) && "null" != createTime) {
            val times: Long = createTime!!.toLong()
            // format(Long) reads the value as epoch milliseconds and renders it in the device's
            // default time zone and locale.
            val timeSdf = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
            createDate = timeSdf.format(times)
        }
        holder.getView<TextView>(R.id.tv_wallet_trading_order_time).text =
            createDate
    }
}
