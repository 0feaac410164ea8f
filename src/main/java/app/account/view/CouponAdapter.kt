/*
 * Lists coupons in a RecyclerView, showing each coupon's value as styled yuan text with its usage
 * remark. Each row's click is handled by a PhoneChargeClickListener built from the adapter, the
 * row position and the holder.
 */
package app.account.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ChannelUtils
import app.common2.Helpers
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.CouponData
import java.math.RoundingMode

class CouponAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter, so the visible rows change only after a
     * notify call.
     */
    var coupons: List<CouponData> = ArrayList()

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast works because onCreateViewHolder only ever returns CouponViewHolder.
        val holder = holder as CouponViewHolder

        val data = coupons[position]
        val value = data.value
        // Whole-yuan values drop decimals: 500 gives precision 0 and shows "5", while 250 gives
        // precision 2 and shows "2.50".
        val precision = if (value % 100 == 0) 0 else 2
        // 面值以分为单位，换算成元
        val cny = value * 1.0 / 100.0
        // FLOOR rounding means a value is never shown larger than its exact yuan amount.
        holder.priceText.text = ChannelUtils.buildStyledText(16, 0, "¥", Helpers.formatNumber(Helpers.createNumberFormat(precision, precision), RoundingMode.FLOOR, false, cny), "", 1)
        holder.limitText.text = data.remark

        // A new listener is made on each bind, so it holds the position from the latest bind of
        // this holder.
        holder.itemView.setOnClickListener(
            PhoneChargeClickListener(
                this,
                position,
                holder
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder =
            LayoutInflater.from(parent.context).inflate(R.layout.pelnovel_item_coupon, parent, false)
        return CouponViewHolder(viewHolder)
    }

    inner class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceText: TextView = itemView.findViewById(R.id.phone_coupon_price_tv)
        val limitText: TextView = itemView.findViewById(R.id.phone_coupon_price_use_limit_tv)
    }
}
