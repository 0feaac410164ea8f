/*
 * Shows goods as cards in a RecyclerView through a ListAdapter. GoodsDiffCallback diffs each
 * submitted list first by id and then by equality. Each bind fills in the title, a price formatted
 * from minor units, a Glide preview image and a grade background chosen by goods type, then
 * attaches a GoodsDetailClickHandler. The adapter's boxId is copied into the holder on every bind,
 * so the click handler sees the box id from that row's last bind.
 */
package app.pelnovel.listener2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GoodsCardBinding
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.belvitec.qjp.pelnovel.GoodType
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import java.math.RoundingMode
import java.text.NumberFormat

class PelnoVelGoodsAdapter :
    ListAdapter<GoodsItemData, PelnoVelGoodsAdapter.GoodsViewHolder>(GoodsDiffCallback()) {

    /**
     * Holders copy this value only in onBindViewHolder, so a change reaches an existing row only
     * when that row is bound again.
     */
    @JvmField var boxId: Int = 0

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        val item = getItem(position)
        holder.boxId = boxId
        holder.binding.textView21.text = item.title
        val price = item.price
        // Whole amounts show no decimals and all others show exactly two: 1200 gives "12", and
        // 1250 gives "12.50".
        val minFracDigits = if (price % 100 == 0) 0 else 2
        val priceAmount = price * 1.0 / 100.0
        // The formatter uses the default locale, so the decimal separator may be a comma rather
        // than a dot.
        val formatter = NumberFormat.getInstance()
        formatter.minimumFractionDigits = minFracDigits
        formatter.maximumFractionDigits = minFracDigits
        // FLOOR never rounds the shown price up. With grouping off, 123456 is shown as "1234.56"
        // and not as "1,234.56".
        formatter.roundingMode = RoundingMode.FLOOR
        formatter.isGroupingUsed = false
        val rounded = formatter.format(priceAmount)
        holder.binding.tvPrice.text = rounded
        Glide.with(holder.itemView.context)
            .load(item.previewUrl)
            .into(holder.binding.imageView21)
        when (item.type) {
            GoodType.GOOD_ZG.value -> {
                holder.binding.imageView20.setImageResource(R.mipmap.ic_card_bg_grade_zg)
            }
            GoodType.GOOD_XY.value -> {
                holder.binding.imageView20.setImageResource(R.mipmap.ic_card_bg_grade_xy)
            }
            GoodType.GOOD_SS.value -> {
                holder.binding.imageView20.setImageResource(R.mipmap.ic_card_bg_grade_ss)
            }
            GoodType.GOOD_CS.value -> {
                holder.binding.imageView20.setImageResource(R.mipmap.ic_card_bg_grade_cs)
            }
        }

        // A new handler is made on each bind, capturing this holder and the item just bound.
        AppUtils.throttleClick(holder.itemView,app.pelnovel.listener2.GoodsDetailClickHandler(holder,item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        return GoodsViewHolder(GoodsCardBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.goods_card,parent,false)))
    }


    class GoodsViewHolder(cardBinding: GoodsCardBinding) : RecyclerView.ViewHolder(cardBinding.root) {
        val binding = cardBinding
        /**
         * Copied from the adapter on each bind; GoodsDetailClickHandler reads it for the detail
         * dialog and the reported events.
         */
        @JvmField var boxId: Int = 0
    }

    class GoodsDiffCallback : DiffUtil.ItemCallback<GoodsItemData>() {
        override fun areItemsTheSame(oldItem: GoodsItemData, newItem: GoodsItemData): Boolean {
            // Rows are matched by goods id, so an item whose id stays the same but whose fields
            // change is rebound in place instead of removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: GoodsItemData, newItem: GoodsItemData): Boolean {
            return oldItem == newItem
        }
    }
}
