/*
 * Chains two animations: when the first one ends, it hides fromView, starts the given animator
 * with the stored duration, and shows toView.
 */
package app.common

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class AnimationSwapListener(
    private val fromView: View,
    private val animator: ObjectAnimator,
    private val duration: Long,
    private val toView: View
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        fromView.visibility = View.INVISIBLE
        // The swap happens in one callback, so toView appears just as the second animator starts.
        animator.setDuration(duration).start()
        toView.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
