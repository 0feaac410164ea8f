/*
 * Compound view that inflates the open-rate item layout into itself. It exposes the level icon and
 * level text views so callers can fill them in.
 */
package com.belvitec.qjp.pelnovel.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvitec.qjp.pelnovel.R

class PelnoVelOpenRateItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Both views are assigned in init; findViewById can only find them after inflate has attached
     * the layout.
     */
    val levelIconView: ImageView
    val levelTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_blind_box_open_rate_item, this, true)
        levelIconView = findViewById(R.id.rateLevelIconView)
        levelTextView = findViewById(R.id.rateLevelTextView)
    }
}
