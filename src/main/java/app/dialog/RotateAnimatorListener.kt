/*
 * When the animation it listens to ends, starts an endless linear rotation of the host's
 * fourthImage from 0 to 359 degrees, one turn per seven seconds; the other callbacks do nothing.
 */
package app.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

class RotateAnimatorListener constructor(
    val host: ImagePopupDialog
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        val rotateAnimator = ObjectAnimator.ofFloat(
            host.binding.fourthImage,
            "rotation",
            0.0f,
            359.0f
        )
        // -1 is ValueAnimator.INFINITE.
        rotateAnimator.repeatCount = -1
        rotateAnimator.interpolator = LinearInterpolator()
        rotateAnimator.duration = 7000L
        rotateAnimator.start()
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }
}
