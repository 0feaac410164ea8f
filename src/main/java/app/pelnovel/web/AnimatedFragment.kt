/*
 * A fragment base that turns each resume into visibility hooks. onResume calls onVisible, then
 * onFirstVisible on the first show or onRevisible afterwards. This happens only while the fragment
 * is not hidden and is user-visible, and onPause rearms it by clearing animating. Immersion bar
 * handling is switched off here.
 */
package app.pelnovel.web

import android.animation.ValueAnimator
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.SimpleImmersionFragment

open class AnimatedFragment : SimpleImmersionFragment() {
    /**
     * Cleared after the first qualifying resume, so onFirstVisible runs at most once per instance.
     */
    var isFirstShow: Boolean = true
    var animating: Boolean = false
    /**
     * Animators added here are cancelled, and the list emptied, in onDestroy.
     */
    val animators: ArrayList<ValueAnimator> = ArrayList<ValueAnimator>()
    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun initImmersionBar() {
    }

    open fun onFirstVisible() {
    }

    open fun onRevisible() {
    }

    open fun onVisible() {
    }

    override fun onDestroy() {
        super.onDestroy()
        val iterator = this.animators.iterator()
        while (iterator.hasNext()) {
            iterator.next().cancel()
        }
        this.animators.clear()
    }

    override fun onPause() {
        super.onPause()
        if (this.animating) {
            this.animating = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.isResumed) {
            // The animating flag stops the hooks from firing twice in a row until onPause clears it.
            if (!this.isHidden && this.userVisibleHint && !this.animating) {
                this.animating = true
                this.onVisible()
                if (this.isFirstShow) {
                    this.isFirstShow = false
                    this.onFirstVisible()
                } else {
                    this.onRevisible()
                }
            }
        }
    }

    companion object {
        /**
         * Sets light status bar icons and a fully transparent bar color, since color int 0 is
         * transparent.
         */
        @JvmStatic
        fun setupStatusBar(fragment: AnimatedFragment, fitsSystemWindows: Boolean = false) {
            val controller = ImmersionBar.with(fragment)
            controller.fitsSystemWindows(fitsSystemWindows)
            controller.statusBarDarkFont(false, 0.2f)
            controller.statusBarColorInt(0)
            controller.init()
        }
    }
}
