/*
 * Shared parent activity with status bar helpers built on ImmersionBar, plus a mapping from scroll
 * offset to background alpha. Both helpers only configure an ImmersionBar for this activity and
 * then call init to apply it. getBackGroundAlpha divides the scroll offset by toolbarHeight. When
 * no height has been set, it falls back to 50dp converted to pixels.
 */
package com.belvitec.qjp.pelnovel.base

import android.graphics.Color
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import app.common.DensityUtils
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.min

open class BaseActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    var toolbarHeight=0

    open fun getBackGroundAlpha(yPos:Int):Float{
        if (toolbarHeight<=0){
            toolbarHeight= DensityUtils.dpToPx(50)
        }
        // For example, with toolbarHeight 150 px, yPos 75 gives 0.5 and yPos 300 is capped at 1.
        return min(1F, yPos * 1.0f / toolbarHeight)
    }

    fun setStatusBarColor(@ColorRes colorBg:Int){
        val statusBarConfig = ImmersionBar.with(this)
        val colorInt = ContextCompat.getColor(
            this, colorBg
        )
        statusBarConfig.statusBarColorInt(colorInt)
        statusBarConfig.fitsSystemWindows(true)
        // Dark status bar icons are requested, with 0.2 passed as the fallback alpha argument.
        statusBarConfig.statusBarDarkFont(true, 0.2f)
        statusBarConfig.init()
    }

    fun transparentStatusBar(fits: Boolean = false, dark: Boolean = false){
        val statusBarConfig = ImmersionBar.with(this)
        statusBarConfig.fitsSystemWindows(fits)
        statusBarConfig.statusBarDarkFont(dark, 0.2f)
        statusBarConfig.statusBarColorInt(Color.TRANSPARENT)
        statusBarConfig.init()
    }
}
