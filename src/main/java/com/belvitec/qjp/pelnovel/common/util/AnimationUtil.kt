/*
 * Runs property animations on views: scale pulses, Y-axis rotation swings, fades, vertical bobbing
 * and an X-axis flip that swaps two views. scale and rotate record the animator and attach
 * listener they leave on each view in separate weak maps. Calling either again on the same view
 * cancels its last animation and drops its listener, and detaching the view from its window
 * cancels the animation too. The other helpers start animators without tracking them.
 */
package com.belvitec.qjp.pelnovel.common.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import com.belvitec.qjp.pelnovel.common.DefaultAnimationListener
import java.util.WeakHashMap

object AnimationUtil {

    /** The animator and attach listener that scale, and rotate, last left on each view. */
    private val scaled = WeakHashMap<View, Pair<Animator, View.OnAttachStateChangeListener>>()
    /**
     * Kept apart from scaled so one view can scale and rotate at once without either call
     * cancelling the other.
     */
    private val rotated = WeakHashMap<View, Pair<Animator, View.OnAttachStateChangeListener>>()

    /** Attaches listener for animator, cancelling and detaching what the last call left on view. */
    private fun replaceOn(
        started: WeakHashMap<View, Pair<Animator, View.OnAttachStateChangeListener>>,
        view: View, animator: Animator, listener: View.OnAttachStateChangeListener
    ) {
        // put returns the previous pair, or null on the first call for this view, in which case
        // there is nothing to undo.
        started.put(view, animator to listener)?.let { (oldAnimator, oldListener) ->
            view.removeOnAttachStateChangeListener(oldListener)
            oldAnimator.cancel()
        }
        view.addOnAttachStateChangeListener(listener)
    }

    /**
     * 缩放
     */
    fun scale(
        view: View,
        startValue: Float = 0.9f,
        endValue: Float = 1.1f,
        duration: Long = 1200,
        hide: Boolean = false,
        repeat: Boolean = true,
        scaleCount: Int = 1,
        autoScale: Boolean = false
    ) : AnimatorSet {
        // clearAnimation stops only a legacy view Animation; an earlier scale's animators are
        // stopped by replaceOn below.
        view.clearAnimation()
        val scaleAnimationX = ObjectAnimator.ofFloat(view, View.SCALE_X, startValue, endValue)
        val scaleAnimationY = ObjectAnimator.ofFloat(view, View.SCALE_Y, startValue, endValue)
        if (repeat) {
            // Infinite repeats never end on their own; the detach listener below, or the next
            // scale of the same view, is what stops them.
            scaleAnimationX.repeatCount = ValueAnimator.INFINITE
            scaleAnimationY.repeatCount = ValueAnimator.INFINITE
        } else {
            // repeatCount counts extra passes and REVERSE runs every second pass backwards: with
            // scaleCount 1 the view goes from 0.9 to 1.1 and back to 0.9, ending where it started.
            scaleAnimationX.repeatCount = scaleCount
            scaleAnimationY.repeatCount = scaleCount
        }
        scaleAnimationX.repeatMode = ValueAnimator.REVERSE
        scaleAnimationY.repeatMode = ValueAnimator.REVERSE
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleAnimationX, scaleAnimationY)
        // Set on the AnimatorSet, duration applies to each child pass, so one default out-and-back
        // cycle lasts 2400 ms, not 1200.
        animatorSet.duration = duration
        animatorSet.start()
        replaceOn(scaled, view, animatorSet, object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                animatorSet.cancel()
                if (!autoScale) {
                    view.clearAnimation()
                }
                // hide makes the view GONE whenever it leaves the window, whether or not autoScale
                // is set.
                if (hide) {
                    view.visibility = View.GONE
                }
            }

            override fun onViewAttachedToWindow(v: View) {
                // Only autoScale restarts the pulse when the view comes back, again from
                // startValue; otherwise the view keeps whatever scale cancel left it at.
                if (autoScale) {
                    animatorSet.playTogether(scaleAnimationX, scaleAnimationY)
                    animatorSet.duration = duration
                    animatorSet.start()
                }
            }
        })
        // Cancelling the returned set directly stops it, but its map entry and listener stay until
        // the next scale of this view.
        return animatorSet
    }

    /**
     * 旋转
     */
    fun rotate(view: View, repeatCount: Int = -1, endEvent: (() -> Unit)? = null) {
        view.clearAnimation()
        // Swings from 0 to 180 degrees around Y, 500 ms per pass; a finite repeatCount n gives n +
        // 1 passes, so an even n ends at 180 and an odd n back at 0.
        val rotateY = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, 180f)
        rotateY.repeatCount = repeatCount
        rotateY.repeatMode = ValueAnimator.REVERSE
        rotateY.duration = 500
        rotateY.start()
        // The default repeatCount -1 equals INFINITE, so endEvent then fires only when the detach
        // listener, or the next rotate of the same view, cancels the animation.
        rotateY.addListener(object : DefaultAnimationListener() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                endEvent?.invoke()
            }
        })
        replaceOn(rotated, view, rotateY, object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

            }

            override fun onViewDetachedFromWindow(v: View) {
                rotateY.cancel()
                view.clearAnimation()
            }
        })
    }

    /**
     * 透明度
     */
    fun alpha(view: View, startValue: Float = 1f, endValue: Float = 0f, duration: Long = 2400) {
        // Untracked and unrepeated: with the defaults the view fades to fully transparent over
        // 2400 ms and keeps alpha 0 afterwards, and its visibility is left alone.
        val alphaAnimation = ObjectAnimator.ofFloat(view, View.ALPHA, startValue, endValue)
        alphaAnimation.duration = duration
        alphaAnimation.start()
    }

    /**
     * 缩放一下然后重置
     */
    fun scaleBigThenReset(view : View, startValue: Float = 1f, endValue: Float = 1.2f, duration: Long = 600){
        view.clearAnimation()
        val scaleAnimationX = ObjectAnimator.ofFloat(view, View.SCALE_X, startValue, endValue)
        val scaleAnimationY = ObjectAnimator.ofFloat(view, View.SCALE_Y, startValue, endValue)
        scaleAnimationX.repeatMode = ValueAnimator.REVERSE
        scaleAnimationY.repeatMode = ValueAnimator.REVERSE
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleAnimationX, scaleAnimationY)
        animatorSet.duration = duration
        animatorSet.start()

        animatorSet.addListener(object : DefaultAnimationListener() {
            // When the grow set ends, a second set scales back from endValue to startValue over
            // the same duration, so with the defaults the view goes from 1.0 to 1.2 and back in
            // 1200 ms.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val scaleSmallAnimationX = ObjectAnimator.ofFloat(view, View.SCALE_X, endValue, startValue)
                val scaleSmallAnimationY = ObjectAnimator.ofFloat(view, View.SCALE_Y, endValue, startValue)
                scaleAnimationX.repeatMode = ValueAnimator.REVERSE
                scaleAnimationY.repeatMode = ValueAnimator.REVERSE
                val animatorResetSet = AnimatorSet()
                animatorResetSet.playTogether(scaleSmallAnimationX, scaleSmallAnimationY)
                animatorResetSet.duration = duration
                animatorResetSet.start()
            }
        })
    }

    /**
     * Y轴移动动画
     */
    fun translationYAnimation(view : View, startValue: Float = 0f, endValue: Float = 20f, duration: Long = 1200) : ValueAnimator {
        // The property is named by string and set through the view's translationY setter; it bobs
        // from 0 to 20 pixels and back forever, and only the returned animator can stop it.
        val translationY = ObjectAnimator.ofFloat(view, "translationY", startValue, endValue)
        translationY.repeatCount = ValueAnimator.INFINITE
        translationY.repeatMode = ValueAnimator.REVERSE
        translationY.duration = duration
        translationY.start()
        return translationY
    }

    /**
     * 翻转露出动画，旧视图内容翻转走，新视图内容翻转露出
     * @param oldView 旧视图
     * @param newView 新视图
     * @param time 翻转时间
     */
     fun flipAnimatorXViewShow(oldView: View, newView: View, time: Long = 600L) {
        // The old view turns from face-on to edge-on; the new one starts edge-on from the other
        // side and turns flat, with overshoot tension 2 swinging it past 0 before it settles.
        val animator1 = ObjectAnimator.ofFloat(oldView, "rotationX", 0f, 90f)
        val animator2 = ObjectAnimator.ofFloat(newView, "rotationX", -90f, 0f)
        animator2.interpolator = OvershootInterpolator(2f)
        animator1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The swap happens at the edge-on point, where neither view shows its face, so the
                // whole flip takes twice time.
                oldView.visibility = View.INVISIBLE
                animator2.setDuration(time).start()
                newView.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator1.setDuration(time).start()
    }
}
