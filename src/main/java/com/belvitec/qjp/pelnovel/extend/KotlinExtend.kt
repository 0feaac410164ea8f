/*
 * Adds view helpers: a click handler that ignores repeat taps within 500 ms, a visible/gone
 * switch, and a touch handler that shrinks the view while pressed and runs its action on release.
 */
package com.belvitec.qjp.pelnovel.extend

import android.view.MotionEvent
import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

fun <T : View> T.click(block: T.() -> Unit) {
    // throttleFirst passes the first click and drops any further clicks for the next 500 ms, so a
    // quick double tap runs block once.
    clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { block() }
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun <T : View> T.touch(block: T.() -> Unit) {
    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                scaleX = 0.9f
                scaleY = 0.9f
            }
            MotionEvent.ACTION_UP -> {
                scaleX = 1f
                scaleY = 1f
                // block runs on every ACTION_UP whatever the finger position, while ACTION_CANCEL
                // only restores the scale.
                block()
            }
            MotionEvent.ACTION_CANCEL -> {
                scaleX = 1f
                scaleY = 1f
            }
        }
        // Returning true consumes every event, so the view's own click listeners never receive
        // them.
        return@setOnTouchListener true
    }
}
