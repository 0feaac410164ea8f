package app.ui.layout

import android.view.View
import android.view.ViewTreeObserver

class MeasuredHeightListener(
    /**
     * The view whose height to observe for that the callback is called after it was measured and
     * passed to the callback.
     */
    private val view: View,
    /**
     * When there is a new height of the [view] available, it gets passed to the callback.
     */
    private val callback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastHeight: Int? = null

    override fun onGlobalLayout() {
        val lastHeight = this.lastHeight
        if (lastHeight != null && lastHeight == view.measuredHeight) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }

        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            if (this.lastHeight == null || this.lastHeight != view.measuredHeight) {
                this.lastHeight = view.measuredHeight
                callback.invoke(view)
            }
        }
    }
}
