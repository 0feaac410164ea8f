/*
 * Decorates the horizontal cash list. It inserts a 20 dp gap before the first item and draws a
 * scroll indicator along the bottom edge. The indicator is a grey track as wide as the real screen
 * width minus 30 dp, centred on the list. A 35 dp white thumb over it is placed from the
 * RecyclerView's scroll offset, range and extent. When nothing can scroll, the white line covers
 * the whole track instead.
 */
package app.cash.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.pelnovel.listener.AppGlobals
import app.common.DensityUtils

class CashProgressDecoration : RecyclerView.ItemDecoration() {
    /**
     * The same Paint is reset with colour, cap and stroke on every draw pass.
     */
    var paint = Paint()


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        if (pos == 0) {
            // Converts 20 dp to pixels, rounding to the nearest pixel through the +0.5 before
            // truncation.
            outRect.left = AppGlobals.application.resources.displayMetrics.density.run { times(20).plus(0.5f).toInt() }
        }
    }

    // Draws a horizontal scroll indicator along the bottom edge of the list
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Stroke thickness of 2 dp in pixels, used for both track and thumb.
        val inflateItem = c.run{
            AppGlobals.application.resources.displayMetrics.density.times(2).plus(0.5f).toInt()
        }
        val wm = AppGlobals.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var point = Point()
        wm.defaultDisplay.getRealSize(point)
        val progressWidth = point.x - DensityUtils.dpToPx(30)
        val thumbWidth = parent.run {
            AppGlobals.application.resources.displayMetrics.density.times(35).plus(0.5f).toInt()
        }
        // Centres the track inside the list even though its width comes from the screen rather
        // than the list.
        val x = ((parent.width / 2) - (progressWidth / 2)).toFloat()
        val y = parent.height.toFloat()
        paint.isAntiAlias = true
        paint.setColor(Color.parseColor("#DFDFDF"))
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = inflateItem.toFloat()
        c.drawLine(x, y, x + progressWidth, y, paint)

        val extent = parent.computeHorizontalScrollExtent()
        val range = parent.computeHorizontalScrollRange()
        val offset = parent.computeHorizontalScrollOffset()

        // The largest possible scroll offset; at zero or below the content fits and no thumb
        // movement is possible.
        val scrollRange = (range - extent).toFloat()
        if (scrollRange > 0) {
            val scrollmax = progressWidth - thumbWidth
            // Example: progressWidth 1000, thumbWidth 105, offset 300, range 1600, extent 1000.
            // Then scrollRange is 600, fraction is 0.5, and the thumb starts 447.5 px into the
            // track.
            val fraction = offset / scrollRange
            val top = scrollmax * fraction
            paint.setColor(Color.parseColor("#FFFFFF"))
            c.drawLine(x + top, y, x + top + thumbWidth, y, paint)
        }else{
            paint.setColor(Color.parseColor("#FFFFFF"))
            c.drawLine(x, y, x + progressWidth, y, paint)
        }

    }
}
