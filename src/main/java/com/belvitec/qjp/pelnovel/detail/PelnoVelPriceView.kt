/*
 * Price widget that inflates its layout into this LinearLayout. It exposes the coupon label image
 * and the current and original price texts as plain fields, so callers set them directly.
 */
package com.belvitec.qjp.pelnovel.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belvitec.qjp.pelnovel.R

class PelnoVelPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * All three views are looked up in init after inflate, so they are non-null once the
     * constructor returns.
     */
    @JvmField val couponLabelView: ImageView
    @JvmField val currentPriceTextView: TextView
    @JvmField val originPriceTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_blind_box_price_view, this, true)
        couponLabelView = findViewById(R.id.ivCouponLabel)
        currentPriceTextView = findViewById(R.id.manghePriceTextView)
        originPriceTextView = findViewById(R.id.originPriceTextView)
    }
}
