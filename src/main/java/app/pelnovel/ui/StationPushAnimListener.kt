/*
 * Drives a StationPushView's show animation. The view becomes visible when the animation starts,
 * and when it ends the message id is logged and a hide runnable is scheduled.
 */
package app.pelnovel.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.common.Logger
import com.belvitec.qjp.pelnovel.service.StationPushView

class StationPushAnimListener(val pushView: StationPushView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        Logger.logInfo("devPush---->", "show msg id:" + pushView.stationPushData?.id)
        // Uses the view's own hideHandler, so its owner can cancel the pending hide; it runs 5000
        // ms after the show animation ends.
        pushView.hideHandler.postDelayed(
            StationPushHideRunnable(pushView),
            5000
        )
    }

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        pushView.visibility = View.VISIBLE
    }
}
