/*
 * Shows a list of goods in a RecyclerView, where each row gets a title, a price prefixed with "¥",
 * a preview image loaded through Glide and a type icon. ListAdapter keeps the submitted list and
 * diffs each update through GoodsDiffCallBack. onCreateViewHolder inflates a fresh row binding,
 * and onBindViewHolder passes the item at that position to GoodsViewHolder.bind.
 */
package com.belvitec.qjp.pelnovel.detail

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.belvitec.qjp.pelnovel.GoodType
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.common.util.AppUtil
import com.belvitec.qjp.pelnovel.databinding.ItemPelnoVelGoodBinding

class PelnoVelGoodsAdapter: ListAdapter<GoodsItemData, PelnoVelGoodsAdapter.GoodsViewHolder>(GoodsDiffCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        return GoodsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The private constructor means holders can only be made through from(), which always inflates
     * a new binding for the parent.
     */
    class GoodsViewHolder private constructor(val binding: ItemPelnoVelGoodBinding): RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): GoodsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing parent lets the row's layout params resolve against the RecyclerView,
                // and attachToParent is false because RecyclerView adds the row to itself.
                val binding = ItemPelnoVelGoodBinding.inflate(layoutInflater, parent, false )
                return GoodsViewHolder(binding)
            }
        }
        fun bind(data:GoodsItemData){
            binding.goodsTitleView.text=data.title
            binding.goodsPriceView.text="¥"+ AppUtil.goodPriceCashWith2Digits(data.price)
            // Glide ties the request to the item's context, and a new into() on the same ImageView
            // replaces any load still pending from a previous item, so a recycled row does not
            // show a stale image.
            val builder: RequestBuilder<Drawable> = Glide.with(itemView.context).load(data.previewUrl)
            builder.into(binding.goodsImageView)

            // Only the four GoodType values set an icon; any other type leaves the icon as an
            // earlier bind of this holder set it.
            when (data.type) {
                GoodType.GOOD_ZG.value -> {
                    binding.goodTypeIconView.setImageResource(R.mipmap.ds_blind_zg_icon)
                }
                GoodType.GOOD_XY.value -> {
                    binding.goodTypeIconView.setImageResource(R.mipmap.ds_blind_xy_icon)
                }
                GoodType.GOOD_SS.value -> {
                    binding.goodTypeIconView.setImageResource(R.mipmap.ds_blind_ss_icon)
                }
                GoodType.GOOD_CS.value -> {
                    binding.goodTypeIconView.setImageResource(R.mipmap.ds_blind_cs_icon)
                }
            }
        }

    }

    class GoodsDiffCallBack: DiffUtil.ItemCallback<GoodsItemData>(){
        override fun areItemsTheSame(oldItem: GoodsItemData, newItem: GoodsItemData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GoodsItemData, newItem: GoodsItemData): Boolean {
            return oldItem.id == newItem.id
        }

    }
}
