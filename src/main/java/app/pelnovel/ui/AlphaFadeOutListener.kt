/*
 * When the frame animation shows its last frame, fades the view's alpha from 1 to 0 over 300 ms
 * and reports true to the optional callback.
 */
package app.pelnovel.ui

import android.animation.ObjectAnimator
import com.belvitec.qjp.pelnovel.widget.FrameAnimationImageView

class AlphaFadeOutListener(val view: FrameAnimationImageView, val callback: ((success: Boolean) -> Unit)?) :
    FrameAnimationImageView.FrameAnimationListener {
    override fun onLastFrame() {
        val oa = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.5f, 0.0f)
        oa.duration = 300L
        oa.start()
        // Runs right after the fade starts, not when it ends.
        callback?.invoke(true)
    }

}
