/*
 * Keeps one selected child in a horizontal row of tabs and restyles every TextView child whenever
 * the selection, the config or the children change. A click on a child goes through
 * _viewPagerDelegate when one is set, otherwise straight to setCurrentItem. setCurrentItem reports
 * the change to tabLayoutConfig's callbacks. dispatchDraw paints the indicator under the selected
 * child after the children are drawn.
 */
package com.belvitec.qjp.pelnovel.widget.tablayout.v2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import b.b.a.a.tablayout.click.ItemClickListener
import b.b.a.a.tablayout.click.TabLayoutConfig
import b.b.a.a.tablayout.click.ViewPagerTabMediator

/** A row of tabs (its children); one is selected, styled by tabLayoutConfig and underlined by tabIndicator. */
class DslTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val tabLayoutConfig = TabLayoutConfig()
    val tabIndicator = TabIndicator()
    var _viewPagerDelegate: ViewPagerTabMediator? = null
    /**
     * -1 means nothing is selected yet, so no tab is styled as selected and no indicator is drawn.
     */
    var currentItemIndex = -1
        private set
    /**
     * The text colour of the first TextView child added, used for unselected tabs. It is captured
     * before that child is restyled.
     */
    private var normalTextColor: Int? = null

    init {
        orientation = HORIZONTAL
    }

    fun configTabLayoutConfig(config: TabLayoutConfig.() -> Unit) {
        tabLayoutConfig.config()
        // Restyles right after the block, so new config values show at once.
        updateStyle()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (normalTextColor == null && child is TextView) normalTextColor = child.currentTextColor
        child.setOnClickListener { view ->
            _viewPagerDelegate?.let { ItemClickListener(it).onClick(view) } ?: setCurrentItem(indexOfChild(view), true, true)
        }
        // Restyling here gives the new child the same look as the others.
        updateStyle()
    }

    @JvmOverloads
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        val from = currentItemIndex
        // The index is stored and the styling applied even when the callbacks below are skipped.
        currentItemIndex = index
        updateStyle()
        // No callback fires when notify is false, when the index is unchanged, or when it lies
        // outside the children, for example index 5 with 3 tabs.
        if (!notify || from == index || index !in 0 until childCount) return
        // When nothing was selected before, from is -1 and getChildAt gives null as the old view.
        tabLayoutConfig.onSelectViewChange(getChildAt(from), listOf(getChildAt(index)), false, fromUser)
        tabLayoutConfig.onSelectIndexChange(from, listOf(index), false, fromUser)
    }

    private fun updateStyle() {
        val config = tabLayoutConfig
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as? TextView ?: continue
            val selected = i == currentItemIndex
            (if (selected) config.selectedTextColor else normalTextColor)?.let { tab.setTextColor(it) }
            val size = if (selected) config.selectedTextSize else config.textSize
            // Sizes of 0 or less leave the tab's own size; positive values are raw pixels.
            if (size > 0) tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            tab.typeface = if (selected && config.boldSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Nothing is drawn while no valid child is selected.
        val tab = getChildAt(currentItemIndex) ?: return
        if (!tabLayoutConfig.isIndicatorVisible) return
        // Without an indicator drawable, a plain bar uses the selected text colour, else the
        // normal text colour, else 0, which is transparent.
        val drawable = tabIndicator.drawable ?: ColorDrawable(tabLayoutConfig.selectedTextColor ?: normalTextColor ?: 0)
        val h = (3 * resources.displayMetrics.density).toInt()
        // A 3 dp bar along the bottom edge covers the middle half of the tab: a tab from 100 to
        // 300 px gets a bar from 150 to 250.
        drawable.setBounds(tab.left + tab.width / 4, height - h, tab.right - tab.width / 4, height)
        drawable.draw(canvas)
    }

    inner class TabIndicator {
        internal var drawable: Drawable? = null

        fun setIndicatorDrawable(drawable: Drawable?) {
            this.drawable = drawable
            // Redraws the layout so the new indicator shows at once.
            invalidate()
        }
    }
}
