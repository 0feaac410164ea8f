/*
 * A TabLayout that scales down fling velocity before handing it to the base class, and logs which
 * way a horizontal drag went when debug logging is on. On ACTION_DOWN it stores the x position in
 * downX, and on ACTION_UP it compares the new x against half of thresholdPx to pick right, left or
 * neither. The drag check only produces log output. Every event, including null, is still passed
 * to super.onTouchEvent, so tab selection and scrolling work as in a plain TabLayout.
 */
package com.belvitec.qjp.pelnovel.home

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import app.common.DebugFlags
import com.google.android.material.tabs.TabLayout

class CustomerTabLayout : TabLayout {

    /**
     * Distance in dp. thresholdPx converts it to pixels for the current screen density.
     */
    private val minLength = 100 // 向左或者向右移动的最小长度

    /**
     * Written on ACTION_DOWN and read on ACTION_UP. If an UP arrives with no DOWN before it, the
     * offset is measured from the previous gesture's start, or from 0.
     */
    private var downX = 0f

    // When scrolling a large amount at once, limit the velocity.
    private val STOP_VELOCITY_CUT = 1000;

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs,
        0
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    /**
     * Rounds dp to the nearest pixel. At density 2.0 this is 100 * 2 + 0.5 = 200.5, which
     * truncates to 200.
     */
    val thresholdPx: Int = run {
        val density = context.resources.displayMetrics.density
        (minLength * density + 0.5f).toInt()
    }

    override fun fling(velocityX: Int) {
        val runVelocityX = velocityX / STOP_VELOCITY_CUT
        super.fling(runVelocityX)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val xStart = it.x      // 起始坐标
                    downX = xStart
                    val logStart = "ACTION_DOWN: ${xStart}"
                    if (DebugFlags.enabled) {
                        Log.d("CustomerTabLayout", logStart)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    val xStart = downX
                    val logStart = "ACTION_UP: ${xStart}"
                    if (DebugFlags.enabled) {
                        Log.d("CustomerTabLayout", logStart)
                    }
                    val xOffset = it.x - xStart
                    // The threshold is halved with integer division, so 200 gives 100 px. An
                    // offset of 150 logs right, -150 logs left, and anything from -100 to 100 logs
                    // nothing.
                    if (xOffset > thresholdPx / 2) {
                        val logXOffset = "向右移动xOffset: ${xOffset}"
                        if (DebugFlags.enabled) {
                            Log.d("CustomerTabLayout", logXOffset)
                        }
                    } else if (-xOffset > thresholdPx / 2) {
                        val logXOffset = "向左移动xOffset: ${xOffset}"
                        if (DebugFlags.enabled) {
                            Log.d("CustomerTabLayout", logXOffset)
                        }
                    }
                }
            }
        }
        return super.onTouchEvent(ev)
    }

}
