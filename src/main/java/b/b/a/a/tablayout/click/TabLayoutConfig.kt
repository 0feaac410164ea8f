/*
 * Holds a DslTabLayout's style flags and three callback fields whose defaults do nothing, so the
 * layout can call them before any are set; the two setters replace only the selection callbacks.
 */
package b.b.a.a.tablayout.click

import android.view.View

/** Style and selection callbacks of a DslTabLayout. */
class TabLayoutConfig {
    var isIndicatorVisible = true
    var showDivider = false
    private var autoWidth = true
    var boldSelected = false
    var selectedTextColor: Int? = null
    var selectedTextSize = 0f
    var textSize = 0f

    /** (view, index, select, fromUser) -> handled; true keeps the tap from selecting. */
    @JvmField
    var onItemClick: (View, Int, Boolean, Boolean) -> Boolean = { _, _, _, _ -> false }
    /**
     * onSelectViewChange and onSelectIndexChange share one four-part shape, one carrying views and
     * one carrying indexes; setSelectLogger and setSelectListener assign them.
     */
    var onSelectViewChange: (View?, List<View>, Boolean, Boolean) -> Unit = { _, _, _, _ -> }
    var onSelectIndexChange: (Int, List<Int>, Boolean, Boolean) -> Unit = { _, _, _, _ -> }

    fun setAutoWidth(auto: Boolean) {
        autoWidth = auto
    }

    fun setSelectLogger(listener: (View?, List<View>, Boolean, Boolean) -> Unit) {
        onSelectViewChange = listener
    }

    fun setSelectListener(listener: (Int, List<Int>, Boolean, Boolean) -> Unit) {
        onSelectIndexChange = listener
    }
}
