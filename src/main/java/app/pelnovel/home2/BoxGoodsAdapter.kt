/*
 * Binds goods boxes into rows of a paging list. Each row shows cover images, title, selling point,
 * a coupon line, the effective price with the regular price struck through, a sold count and the
 * item price range. Prices and coupon amounts arrive in cents and are shown as yuan, with no
 * decimals for whole amounts. Promoted boxes run a countdown whose finish calls refreshCallInvoke
 * through CountDownFinishListener. Row taps go to BoxItemClickListener, which receives this
 * adapter and the holder.
 */
package app.pelnovel.home2

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.widget.CountDownTextView
import app.pelnovel.listener.AppGlobals
import app.common.CashFormatter
import app.common.Logger
import app.common.TimeConstants
import java.math.RoundingMode
import java.text.NumberFormat

class BoxGoodsAdapter(
    layoutRes : Int,
    @SuppressLint("SetTextI18n")
    val clickCallInvoke : (id : Int) -> Unit,
    val refreshCallInvoke : () -> Unit,
) : BaseQuickAdapter<GoodsInPelnoVelData, BaseViewHolder>(layoutRes), LoadMoreModule {


    override fun convert(baseViewHolder: BaseViewHolder, data: GoodsInPelnoVelData) {
        Logger.logInfo("devLogTime---->", "划入屏幕：${baseViewHolder.adapterPosition}")

        val boxPreviewImage = baseViewHolder.getView<ImageView>(R.id.iv_box_cover)
        val goodsPreviewImage = baseViewHolder.getView<ImageView>(R.id.iv_light)

        val promoteLayout = baseViewHolder.getView<RelativeLayout>(R.id.rl_pro_container)

        val stock = baseViewHolder.getView<CountDownTextView>(R.id.stock)

        val tv_title = baseViewHolder.getView<TextView>(R.id.tv_title)
        val tv_point = baseViewHolder.getView<TextView>(R.id.tv_point)
        val tv_coupon = baseViewHolder.getView<TextView>(R.id.tv_coupon)

        val tv_pro = baseViewHolder.getView<TextView>(R.id.tv_pro)
        val tv_one_price = baseViewHolder.getView<TextView>(R.id.tv_one_price)
        val tv_one_ori_price = baseViewHolder.getView<TextView>(R.id.tv_one_ori_price)
        val tv_buy_count = baseViewHolder.getView<TextView>(R.id.tv_buy_count)
        val tv_min_price = baseViewHolder.getView<TextView>(R.id.tv_min_price)
        val iv_pro = baseViewHolder.getView<ImageView>(R.id.iv_pro)

        val assistImageList = listOf<ShapeableImageView>(
            baseViewHolder.getView<ShapeableImageView>(R.id.shape_iv_1),
            baseViewHolder.getView<ShapeableImageView>(R.id.shape_iv_2),
            baseViewHolder.getView<ShapeableImageView>(R.id.shape_iv_3),
            baseViewHolder.getView<ShapeableImageView>(R.id.shape_iv_4),
            baseViewHolder.getView<ShapeableImageView>(R.id.shape_iv_5)
        )

        // A promoteType of 1 marks a promoted box, and that alone switches on the promote icon,
        // the promote text and the struck-through original price.
        val isPromote = data.promoteType == 1

        // The countdown container needs both a promotion and remaining time, while the other
        // promote views depend only on the promotion.
        promoteLayout.visibility = if (isPromote && data.promoteRemainTime > 0L) View.VISIBLE else View.GONE

        iv_pro.visibility = if (isPromote) View.VISIBLE else View.GONE
        // INVISIBLE keeps the coupon line's space in the row even when there is no coupon.
        tv_coupon.visibility = if (data.availableCouponAmount > 0) View.VISIBLE else View.INVISIBLE
        tv_pro.visibility = if (isPromote) View.VISIBLE else View.GONE
        tv_one_ori_price.visibility = if (isPromote) View.VISIBLE else View.GONE

        // promoteRemainTime is in milliseconds. A positive remainingSeconds already on the view
        // wins when the view counts for this same box (its tag), so rebinding does not restart the
        // count; a recycled view starts from the new box's own time.
        if (data.promoteRemainTime > 0L) {
            // 设置倒计时
            if (stock.remainTime > 0L && stock.tag == data.id) {
                stock.setRemainTime(stock.remainTime, "%s")
            } else {
                stock.setRemainTime(data.promoteRemainTime / 1000, "%s")
            }
            // Recording the box id on the view lets the next bind of the same box keep the running
            // count.
            stock.tag = data.id
            stock.mListener = CountDownFinishListener(this)
            stock.start()
        }

        // 设置高品封面
        Glide.with(context).load(data.pelnoVelPreviewUrl).placeholder(R.mipmap.iv_banner_def).into(boxPreviewImage)

        // 设置商品封面
        Glide.with(context).load(data.goodsPreviewUrl).placeholder(R.mipmap.iv_gooods_def).into(goodsPreviewImage)

        // 显示辅助图片
        val goodsImageList = data.goodsPreviewUrlList
        // Images load by index into at most the five assist views, and any extra URLs are skipped.
        if (goodsImageList.isNullOrEmpty().not()) {
            goodsImageList?.take(assistImageList.size)?.forEachIndexed { index, previewUrl ->
                Glide.with(context).load(previewUrl).placeholder(R.mipmap.iv_banner_def).into(assistImageList[index])
            }
        }

        if (data.hint.isNullOrEmpty()) {
            // 优惠券
            val couponStr = StringBuilder()
            // Whole amounts print without decimals: 500 cents gives scale 0 and "5", while 550
            // cents gives scale 2 and "5.50".
            val couponPriceMod100 = data.availableCouponAmount % 100
            val couponScale = if (couponPriceMod100 == 0) 0 else 2
            // Promoted boxes get wording saying that the coupon discounts on top of the promotion.
            if (isPromote) {
                couponStr.append("您有优惠券，使用后可再优惠")
            } else {
                couponStr.append("您有优惠券，使用后可优惠")
            }
            val couponPrice = (data.availableCouponAmount * 1.0 / 100.0).let {
                // Rounding is FLOOR and grouping is off, so 123456 cents prints as 1234.56 rather
                // than 1,234.56.
                formatNumber(createNumberFormat(
                    couponScale,
                    couponScale
                ), RoundingMode.FLOOR,false,
                    it)
            }
            couponStr.append(couponPrice)
            couponStr.append('元')
            tv_coupon.text = couponStr.toString()
        } else {
            // 优惠券
            tv_coupon.visibility = View.VISIBLE
            tv_coupon.text = data.hint
        }

        tv_title.text = data.title
        tv_point.text = data.sellPoint

        val app = AppGlobals.application
        // Promoted boxes display the promote price, while the struck-through line below always
        // shows the regular price.
        val finalPrice = if (isPromote) data.promotePrice else data.price
        val finalPriceMod100 = finalPrice %  100
        val finalScale = if (finalPriceMod100 == 0) 0 else 2
        val price = (finalPrice * 1.0 / 100.0).let {
            formatNumber(createNumberFormat(
                finalScale,
                finalScale
            ), RoundingMode.FLOOR,false,
                it)
        }
        tv_one_price.text = Html.fromHtml(app.getString(R.string.box_price, price))
        // OR-ing the flag keeps the paint's existing flags and adds strike-through.
        tv_one_ori_price.paint.flags = tv_one_ori_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tv_one_ori_price.text = Html.fromHtml(app.getString(R.string.box_price, CashFormatter.formatCash(data.price)))

        val buyCount = data.soldAmount?.toLong()
        // Counts at or above HUNDRED_MILLION are capped as 9999w. Lower counts are divided by
        // TEN_THOUSAND or THOUSAND with integer division, so the figure shown is truncated, not
        // rounded.
        val buyCountStr: String = when {
            buyCount == null -> ""+data.soldAmount
            buyCount >= TimeConstants.HUNDRED_MILLION -> "9999w"
            buyCount >= TimeConstants.TEN_THOUSAND -> "${buyCount / TimeConstants.TEN_THOUSAND}w"
            buyCount >= TimeConstants.THOUSAND -> "${buyCount / TimeConstants.THOUSAND}k"
            else -> "" + buyCount
        }
        tv_buy_count.text = "已开盒${buyCountStr}次"
        tv_min_price.text = " ${CashFormatter.formatCash(data.itemPriceMin)}~${CashFormatter.formatCash(data.itemPriceMax)}元 "

        // Each bind replaces the row's click listener with one built from this adapter and the
        // current holder.
        baseViewHolder.itemView.setOnClickListener(BoxItemClickListener(this, baseViewHolder))
    }

    /**
     * The attach, detach and recycle overrides keep the base behaviour and only add position
     * logging.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        Logger.logInfo("devLogTime---->", "onViewAttachedToWindow：${holder.adapterPosition}")
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Logger.logInfo("devLogTime---->", "onViewDetachedFromWindow：${holder.adapterPosition}")
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        Logger.logInfo("devLogTime---->", "滑出屏幕：${holder.adapterPosition}")
    }

    // 固定小数位数的格式
    private fun createNumberFormat(minFractionDigits: Int, maxFractionDigits: Int): NumberFormat {
        // getInstance follows the default locale, so the decimal separator may not be a dot.
        val nf = NumberFormat.getInstance()
        nf.minimumFractionDigits = minFractionDigits
        nf.maximumFractionDigits = maxFractionDigits
        return nf
    }

    /**
     * Changes the format it is given, but each caller builds a fresh one through
     * createNumberFormat, so settings do not carry over between calls.
     */
    private fun formatNumber(nf: NumberFormat, roundingMode: RoundingMode, groupingUsed: Boolean, cash: Double): String {
        nf.roundingMode = roundingMode
        nf.isGroupingUsed = groupingUsed
        return nf.format(cash)
    }
}
