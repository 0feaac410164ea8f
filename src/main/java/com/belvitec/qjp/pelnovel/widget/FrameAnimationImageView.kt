/*
 * Shows an AnimationDrawable and reports when it reaches its last frame. setAnim stores the
 * drawable and setOnFrameAnimationListener stores the callback. On each draw, the view reads the
 * drawable's private current-frame index by reflection and calls onLastFrame when that index
 * equals the final one.
 */
package com.belvitec.qjp.pelnovel.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class FrameAnimationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    /**
     * Stays null until setAnim is called, and while it is null onDraw skips the frame check.
     */
    private var animDrawable: AnimationDrawable? = null

    interface FrameAnimationListener {
        fun onLastFrame()
    }

    private var frameListener: FrameAnimationListener? = null

    override fun onDraw(canvas: Canvas?) {
        try {
            animDrawable?.let {
                // Read the drawable's current frame index to detect the last frame
                val anim = AnimationDrawable::class.java.getDeclaredField("mCurFrame")
                anim.isAccessible = true
                val `val` = anim.getInt(animDrawable)
                // With 8 frames the check passes at index 7, and it runs on every redraw while the
                // index stays there.
                if (`val` == it.numberOfFrames - 1){
                    frameListener?.onLastFrame()
                }
            }
        } catch (e: Exception) {
            // Reflection failures are only printed, so super.onDraw still runs.
            e.printStackTrace()
        }
        super.onDraw(canvas)
    }

    fun setAnim(anim: AnimationDrawable) {
        animDrawable = anim
    }

    fun setOnFrameAnimationListener(animationListener: FrameAnimationListener) {
        frameListener = animationListener
    }
}
