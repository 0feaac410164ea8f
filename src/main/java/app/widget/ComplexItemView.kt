/*
 * Builds one row as a horizontal LinearLayout on a translucent dark background, holding white 12sp
 * text followed by a 24dp square image, and adds it to the DanmuItemView.
 */
package app.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import danmu.view.DanmuItemView

/** One danmaku row: a text and a goods image. */
class ComplexItemView(context: Context) : DanmuItemView(context) {
    val tvContent: TextView? = TextView(context)
    val ivGood = ImageView(context)

    init {
        // Density turns dp into pixels; at density 2 the padding is 16px sideways and 4px
        // vertically, and the image is 48px square.
        val dp = resources.displayMetrics.density
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER_VERTICAL
        row.setBackgroundColor(0x66000000)
        row.setPadding((8 * dp).toInt(), (2 * dp).toInt(), (8 * dp).toInt(), (2 * dp).toInt())
        tvContent!!.setTextColor(Color.WHITE)
        tvContent.textSize = 12f
        row.addView(tvContent)
        row.addView(ivGood, LinearLayout.LayoutParams((24 * dp).toInt(), (24 * dp).toInt()))
        addView(row)
    }
}
