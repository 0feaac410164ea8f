/*
 * Ties an animator set to a view's window attachment. On attach it can play the fade-in and
 * fade-out animators together for the given duration. On detach it cancels the set and, depending
 * on the flags, clears the target's animation or hides it.
 */
package app.common

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class AnimatorAttachListener(
    private val animatorSet: AnimatorSet,
    private val playOnAttach: Boolean,
    private val target: View,
    private val hideOnDetach: Boolean,
    private val fadeInAnimator: ObjectAnimator,
    private val fadeOutAnimator: ObjectAnimator,
    private val duration: Long
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View?) {
        if (playOnAttach) {
            animatorSet.playTogether(fadeInAnimator, fadeOutAnimator)
            animatorSet.setDuration(duration)
            animatorSet.start()
        }
    }

    override fun onViewDetachedFromWindow(view: View?) {
        // Cancels first, so a running fade is stopped before the target is hidden.
        animatorSet.cancel()
        if (!playOnAttach) {
            target.clearAnimation()
        }
        // GONE also frees the target's layout space, which INVISIBLE would keep.
        if (hideOnDetach) {
            target.visibility = View.GONE
        }
    }
}
