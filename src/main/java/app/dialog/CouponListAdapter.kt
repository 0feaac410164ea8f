/*
 * Shows the new-user coupon list, one card per NewUserCoupon. Data comes in through the
 * ListAdapter list, and CouponDiffCallback decides which rows change. onCreateViewHolder builds an
 * ItemRowBinding by looking up views by ID. onBindViewHolder then picks the card's background and
 * visible parts from isFullReturnFlag and type. For items whose open is true, it flips the
 * unopened icon away and flips the card in. A row click reports the bound position through
 * itemClickListener.
 */
package app.dialog

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.AnimationSwapListener
import app.ui.binding.ItemRowBinding
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.belvitec.qjp.pelnovel.common.bean.NewUserCoupon
import com.belvitec.qjp.pelnovel.R

/**
 * 优惠券列表适配器
 * <p>
 * 功能：
 * 1. 基于 ListAdapter + DiffUtil 更新列表
 * 2. 优惠券打开时播放翻转动画
 * 3. 支持点击事件回调
 */
class CouponListAdapter : ListAdapter<NewUserCoupon, CouponListAdapter.CouponViewHolder>(CouponDiffCallback()) {

    // 点击回调，用于通知外部哪个优惠券被点击
    var itemClickListener: ((position: Int) -> Unit)? = null

    /**
     * 绑定数据到 ViewHolder
     * @param holder 当前的 ViewHolder
     * @param position 当前位置
     */
    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        // This runs for fresh and recycled holders alike, so every view state a branch below
        // leaves alone keeps whatever the previous bind of this holder set.
        val binding = holder.binding
        // 使用 getItem(position) 获取当前位置的数据
        val item = getItem(position)
        // The listener is read once per bind. A listener assigned after a row is bound only
        // reaches that row once it is bound again.
        val listener = itemClickListener

        // 打开动画：未打开图标翻转隐藏，券背景翻转显示
        if (item.open) {
            // Rotating the icon from 0 to 90 degrees on X turns it edge-on to the viewer. The show
            // animator swings rl from -90 back to 0, and OvershootInterpolator(2f) carries it
            // slightly past flat before it settles.
            val hideAnimator = ObjectAnimator.ofFloat(binding.imgItemRight, "rotationX", 0f, 90f)
            val showAnimator = ObjectAnimator.ofFloat(binding.rl, "rotationX", -90f, 0f)
                .apply { interpolator = OvershootInterpolator(2f) }

            // showAnimator is never started here; it is handed, with the icon, rl and the same 600
            // ms, to AnimationSwapListener on the hide animator.
            hideAnimator.addListener(
                AnimationSwapListener(binding.imgItemRight, showAnimator, 600L, binding.rl)
            )
            // The flip runs on every bind of an item whose open is true, including rebinds after
            // scrolling or after a list update that touches the row.
            hideAnimator.setDuration(600L).start()
        } else {
            // 如果不是打开状态，确保未打开图标是可见的
            binding.imgItemRight.visibility = View.VISIBLE
        }

        // The icon is set whatever the open state, so an unopened row always shows item.iconId.
        binding.imgItemRight.setImageResource(item.iconId)

        // isFullReturnFlag overrides type. In that case only the background is set, and the label
        // text, imgItemIcon and llItemRight keep their state from the holder's earlier bind.
        if (item.isFullReturnFlag) {
            binding.rl.setBackgroundResource(R.mipmap.ic_full_return)
        } else {
            // 更新内容
            binding.tvItemLabel.text = "元"
            // Example: type 0 gives the image background, shows imgItemIcon loaded from imageUrl
            // and hides llItemRight. Type 2 gives the full-return background. Type 1, or any other
            // value, gives the coupon background with llItemRight shown and the icon hidden.
            when (item.type) {
                0 -> {
                    binding.rl.setBackgroundResource(R.mipmap.ds_blind_new_user_image_bg)
                    binding.imgItemIcon.visibility = View.VISIBLE
                    binding.llItemRight.visibility = View.GONE
                    // Glide is tied to the item view's context. Priority.IMMEDIATE asks it to load
                    // this image ahead of normal-priority requests.
                    Glide.with(holder.itemView.context)
                        .load(item.imageUrl)
                        .priority(Priority.IMMEDIATE)
                        .into(binding.imgItemIcon)
                }
        
                2 -> {
                    // This branch does not touch imgItemIcon, so that view keeps its visibility
                    // from the holder's previous bind.
                    binding.llItemRight.visibility = View.GONE
                    binding.rl.setBackgroundResource(R.mipmap.ic_full_return)
                }
        
                else -> {
                    binding.rl.setBackgroundResource(R.mipmap.ds_blind_new_user_coupon_bg)
                    binding.imgItemIcon.visibility = View.GONE
                    binding.llItemRight.visibility = View.VISIBLE
                }
            }
        }
        // The price is written for every item, even when llItemRight is hidden.
        binding.tvItemRightText.text = "${item.price}"

        // 设置点击事件，并通过 position 回调
        AppUtils.setClickListener(binding.root) {
            // position is the value captured at bind time. If rows move without a rebind, the
            // callback reports the old index.
            listener?.invoke(position)
        }
    }

    /**
     * 创建新的 ViewHolder
     * @param parent 父布局
     * @param viewType 视图类型
     * @return CouponViewHolder 新的 ViewHolder 实例
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        // Passing parent with attachToRoot false lets the inflater apply the RecyclerView's layout
        // params without adding the view yet.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_nine_box_layout, parent, false)
        // Each lookup fails fast with a NullPointerException that names the missing resource, so a
        // layout change shows up at creation time rather than as a later null.
        val couponBgLayout = view.findViewById<RelativeLayout>(R.id.couponBgLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.couponBgLayout))
        val titleText = view.findViewById<TextView>(R.id.couponCashTexTView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.couponCashTexTView))
        val actionLayout = view.findViewById<LinearLayout>(R.id.couponLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.couponLayout))
        val leftIcon = view.findViewById<ImageView>(R.id.goodsImageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.goodsImageView))
        val subtitleText = view.findViewById<TextView>(R.id.id_amount_tv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.id_amount_tv))
        val unOpenImageView = view.findViewById<ImageView>(R.id.unOpenImageView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.unOpenImageView))
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        val binding = ItemRowBinding(
            view as RelativeLayout, couponBgLayout, titleText, actionLayout,
            leftIcon, subtitleText, unOpenImageView
        )
        return CouponViewHolder(binding)
    }

    /**
     * 列表项的 ViewHolder
     * <ul>
     *     <li>持有 ItemRowBinding 实例</li>
     * </ul>
     */
    class CouponViewHolder(val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 用于 DiffUtil 的回调，用于计算列表差异
     * <ul>
     *     <li>areItemsTheSame 判断两个 Item 是否代表同一个对象</li>
     *     <li>areContentsTheSame 判断两个 Item 的内容是否有变化</li>
     * </ul>
     */
    class CouponDiffCallback : DiffUtil.ItemCallback<NewUserCoupon>() {
        override fun areItemsTheSame(oldItem: NewUserCoupon, newItem: NewUserCoupon): Boolean {
            // Rows are matched by id alone, so two coupons sharing an id count as the same row
            // being updated.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NewUserCoupon, newItem: NewUserCoupon): Boolean {
            // This relies on NewUserCoupon.equals. Without an override it compares references, so
            // a new instance with equal values is treated as changed and rebound.
            return oldItem == newItem
        }
    }
}
