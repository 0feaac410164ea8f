/*
 * Global-layout listener that calls the callback with the view whenever the measured width changes
 * to a new value while both dimensions are positive. It removes itself on the first layout pass
 * whose width equals the last reported width.
 */
package app.ui.layout

import android.view.View
import android.view.ViewTreeObserver

class MeasuredWidthListener(
    private val view: View,
    private val callback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastWidth: Int? = null


    override fun onGlobalLayout() {
        val lastWidth = this.lastWidth
        // For example, widths 0, 300, 300 give this sequence: the first pass is skipped, the
        // second reports 300, and the third removes the listener.
        if (lastWidth != null && lastWidth == view.measuredWidth) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }

        // A zero-sized pass leaves lastWidth unchanged, so the listener stays registered.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            if (this.lastWidth == null || this.lastWidth != view.measuredWidth) {
                this.lastWidth = view.measuredWidth
                callback.invoke(view)
            }
        }
    }
}
