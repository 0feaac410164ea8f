/*
 * Sizes the pager to its tallest child: each child is measured at the inner width with an
 * unspecified height, and the largest height is handed to ViewPager as an exact spec.
 */
package com.belvitec.qjp.pelnovel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class DynamicHeightViewPager @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet
) : ViewPager(context, attributes) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val widthWithoutPadding = measureWidth - paddingLeft - paddingRight
        // The width is clamped at zero, so a 100px width with 60px padding per side gives 0 rather
        // than -20; the parent's width mode is kept.
        val childWidthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(widthWithoutPadding.coerceAtLeast(0), View.MeasureSpec.getMode(widthMeasureSpec))
        var measureHeight = 0
        childCount.takeIf{ it > 0 }?.let{ childCount ->
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(childWidthMeasureSpec, 0)
                val h = child.measuredHeight
                if (h > measureHeight) measureHeight = h
            }
        }
        // With no children, or only zero-height ones, 0 is passed, which is an unspecified spec.
        super.onMeasure(widthMeasureSpec, if (measureHeight != 0) View.MeasureSpec.makeMeasureSpec(measureHeight, View.MeasureSpec.EXACTLY) else 0)
    }
}
