/*
 * Makes the gift icon's time text visible as soon as the attached animation starts. End, cancel
 * and repeat events are ignored.
 */
package app.pelnovel.home2

import android.animation.Animator
import android.view.View

class HomeAnimationListener(val fragment: Home2Fragment) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
        fragment.home2Binding.giftIconView.mTvTime.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator?) {}
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}
}
