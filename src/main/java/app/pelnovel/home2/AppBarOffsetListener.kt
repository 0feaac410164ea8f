/*
 * Drives the home header colours from how far the app bar has collapsed. The toolbar gets a white
 * background whose opacity rises to full at half the total scroll range. The header layout turns
 * opaque white only when the bar is fully collapsed while the content layout is visible, and is
 * cleared otherwise.
 */
package app.pelnovel.home2

import android.graphics.Color
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import app.common.Logger
import kotlin.math.abs

class AppBarOffsetListener ( val home2Fragment: Home2Fragment ) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val offset: Float = Math.abs(verticalOffset).toFloat()
        // With a scroll range of 400 and an offset of 100, alpha is 0.5, which gives 127, hex 7f
        // and a toolbar colour of #7fFFFFFF.
        val alpha: Float = offset / home2Fragment.home2Binding.appBarLayout.totalScrollRange * 2
        val alphaHex: Int = ((if (alpha > 1f) 1f else alpha) * 255).toInt()

        // Pads the alpha to two hex digits so that the string stays in eight-digit ARGB form for
        // parseColor.
        val color: String = if (alphaHex >= 0xff) Integer.toHexString(0xff)
        else if (alphaHex < 0x10) "0" + Integer.toHexString(alphaHex)
        else Integer.toHexString(alphaHex)

        if (home2Fragment.home2Binding.contentLayout.visibility == View.VISIBLE) {
            if (abs(verticalOffset) >= home2Fragment.home2Binding.appBarLayout.totalScrollRange) {
                // 顶部
                home2Fragment.home2Binding.headerLayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
            } else {
                // 其它位置
                home2Fragment.home2Binding.headerLayout.setBackgroundColor(0)
            }
        }

        Logger.logInfo("devLogPPPP----->", "appBarLayout TotalScrollRange:${home2Fragment.home2Binding.appBarLayout.totalScrollRange};verticalOffset:${verticalOffset}")

        home2Fragment.home2Binding.toolbar.setBackgroundColor(Color.parseColor("#${color}" + "FFFFFF"))
    }

}
