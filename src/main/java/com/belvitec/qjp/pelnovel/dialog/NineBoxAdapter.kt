/*
 * Shows a list of NewUserCoupon items as boxes in a RecyclerView. Each box either flips from its
 * closed image to its coupon layout or shows the closed image, depending on the item's open flag.
 * Lists arrive through ListAdapter.submitList, and BoxDiffCallBack matches items by id to decide
 * which rows to rebind. A tap on a box reports that box's position through onItemClick, which the
 * caller sets.
 */
package com.belvitec.qjp.pelnovel.dialog

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.GlobalApp
import com.belvitec.qjp.pelnovel.common.bean.NewUserCoupon
import com.belvitec.qjp.pelnovel.common.util.AnimationUtil
import com.belvitec.qjp.pelnovel.databinding.ItemNineBoxLayoutBinding
import com.belvitec.qjp.pelnovel.extend.click

class NineBoxAdapter :
    ListAdapter<NewUserCoupon, NineBoxAdapter.BoxViewHolder>(BoxDiffCallBack()) {

    /**
     * Receives the bound position of the tapped box; while it is null, taps do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxViewHolder =
        BoxViewHolder.from(parent)


    override fun onBindViewHolder(holder: BoxViewHolder, position: Int) =
        holder.bind(getItem(position), position, onItemClick)

    class BoxViewHolder private constructor(val binding: ItemNineBoxLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): BoxViewHolder {
                val binding = ItemNineBoxLayoutBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return BoxViewHolder(binding)
            }
        }

        fun bind(
            data: NewUserCoupon,
            position: Int,
            clickCallBack: ((Int) -> Unit)? = null
        ) {

            // flipAnimatorXViewShow is called on every bind of an open item, including rebinds
            // caused by a content change.
            if (data.open) {
                AnimationUtil.flipAnimatorXViewShow(binding.unOpenImageView, binding.couponBgLayout)
            } else {
                binding.unOpenImageView.visibility = View.VISIBLE
            }
            binding.unOpenImageView.setImageResource(data.iconId)
            // The cash value fills the format argument of new_user_cash, and Html.fromHtml turns
            // the string's markup into styled text.
            binding.couponCashTexTView.text =
                Html.fromHtml(GlobalApp.get().getString(R.string.new_user_cash, data.cash))
            // Each bind replaces the previous listener, so a recycled view reports the position it
            // was last bound to.
            binding.root.click {
                clickCallBack?.invoke(position)
            }


        }

    }


    class BoxDiffCallBack : DiffUtil.ItemCallback<NewUserCoupon>() {
        override fun areItemsTheSame(oldItem: NewUserCoupon, newItem: NewUserCoupon) =
            oldItem.id == newItem.id

        /**
         * Relies on NewUserCoupon's equals; any difference it detects leads to onBindViewHolder
         * for that row.
         */
        override fun areContentsTheSame(oldItem: NewUserCoupon, newItem: NewUserCoupon) =
            oldItem == newItem

    }
}
