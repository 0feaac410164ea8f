package com.belvitec.qjp.pelnovel.base

import android.graphics.Color
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import app.common.DensityUtils
import b.n.a.g_2
import h.h.b.a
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
        return min(1F, yPos * 1.0f / toolbarHeight)
    }

    fun setStatusBarColor(@ColorRes colorBg:Int){
        val statusBarConfig = g_2.m(this)
        val colorInt = a.b(
            statusBarConfig.a_4, colorBg
        )
        statusBarConfig.l.a=colorInt
        statusBarConfig.d(true)
        statusBarConfig.k(true, 0.2f)
        statusBarConfig.f()
    }

    fun transparentStatusBar(fits: Boolean = false, dark: Boolean = false){
        val statusBarConfig = g_2.m(this)
        statusBarConfig.d(fits)
        statusBarConfig.k(dark, 0.2f)
        statusBarConfig.l.a=Color.TRANSPARENT
        statusBarConfig.f()
    }
}
