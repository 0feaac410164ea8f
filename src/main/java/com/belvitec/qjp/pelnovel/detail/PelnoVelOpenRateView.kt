/*
 * Compound view that inflates the open-rate layout into itself. It exposes the inner LinearLayout
 * so callers can add their own children.
 */
package com.belvitec.qjp.pelnovel.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.belvitec.qjp.pelnovel.R

class PelnoVelOpenRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    @JvmField val rateContainer: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_blind_box_open_rate, this, true)
        rateContainer = findViewById(R.id.rateLinearLayoutContainer)
    }
}
