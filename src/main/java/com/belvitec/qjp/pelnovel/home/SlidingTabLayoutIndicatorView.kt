/*
 * An indicator bar whose inner segment view is sized to the root width divided by segmentCount,
 * rounded up.
 */
package com.belvitec.qjp.pelnovel.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.belvitec.qjp.pelnovel.R
import kotlin.math.ceil

/**
 * SlidingTabLayoutIndicatorView 滑动TabLayout的滑块
 */
class SlidingTabLayoutIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr ) {
    // 构造函数

    init{
        LayoutInflater.from(context).inflate(R.layout.layout_indicator_view, this, true)
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the layout is
     * already inflated when these lookups run.
     */
    val indicatorView: View = findViewById(R.id.indicatorSegmentView)
    val rootLayout: RelativeLayout = findViewById(R.id.rootView)

    var segmentCount = 2  // 缺省2分tab
        set(value) {
            field = value
            val layoutParams = indicatorView.layoutParams
            // A root 1081 px wide with 2 segments gives ceil(540.5) = 541. The width is read when
            // the setter runs, so setting the count before layout gives 0. The initial value 2
            // does not go through this setter.
            layoutParams.width = ceil(rootLayout.width.toDouble() / field).toInt()
            indicatorView.layoutParams = layoutParams
        }

}
