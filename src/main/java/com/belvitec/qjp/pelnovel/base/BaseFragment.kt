/*
 * Works out whether the fragment is really on screen by combining the resume/pause lifecycle,
 * hide/show changes and the user-visible hint, and turns each change into an IFragmentVisibility
 * callback. onResume, onPause, onHiddenChanged and setUserVisibleHint all route into
 * determineFragmentVisible or determineFragmentInvisible. Those two share the mIsFragmentVisible
 * flag, so each change fires its callback once. The class also holds animators that are cancelled
 * on destroy, and a helper for a transparent status bar.
 */
package com.belvitec.qjp.pelnovel.base

import android.animation.ValueAnimator

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.SimpleImmersionFragment

open class BaseFragment : SimpleImmersionFragment(), IFragmentVisibility {

    /**
     * Set only when every visibility condition holds, so a repeated onResume or hint call cannot
     * fire onVisible twice in a row.
     */
    private var mIsFragmentVisible = false
    /**
     * Cleared on the first visible transition, which sends that one to onVisibleFirst and every
     * later one to onVisibleExceptFirst.
     */
    private var mIsFragmentVisibleFirst = true

    /**
     * Subclasses add running animators here; onDestroy cancels and empties the list.
     */
    var valueAnimations: ArrayList<ValueAnimator> = ArrayList()

    override fun isVisibleToUser(): Boolean {
        return mIsFragmentVisible
    }

    override fun onVisible() {
        super<IFragmentVisibility>.onVisible()
    }

    override fun onInvisible() {
        super<IFragmentVisibility>.onInvisible()
    }

    override fun onVisibleFirst() {
        super<IFragmentVisibility>.onVisibleFirst()
    }

    override fun onVisibleExceptFirst() {
        super<IFragmentVisibility>.onVisibleExceptFirst()
    }

    override fun initImmersionBar() {

    }

    /**
     * Returns false, so the immersion bar base class treats the bar as disabled and screens call
     * transparentStatusBar when they need it.
     */
    override fun immersionBarEnabled(): Boolean {
        return false
    }


    override fun onResume() {
        super.onResume()
        determineFragmentVisible()
    }

    override fun onPause() {
        super.onPause()
        determineFragmentInvisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) determineFragmentInvisible() else determineFragmentVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) determineFragmentVisible() else determineFragmentInvisible()
    }

    private fun determineFragmentVisible() {
        // All three conditions must hold. For example, a resumed, unhidden fragment whose hint is
        // false stays invisible until setUserVisibleHint(true) arrives.
        if (isResumed && !isHidden && userVisibleHint && !mIsFragmentVisible) {
            mIsFragmentVisible = true
            onVisible()
            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false
                onVisibleFirst()
            } else {
                onVisibleExceptFirst()
            }
        }
    }

    private fun determineFragmentInvisible() {
        // onInvisible fires only after a visible state, so pausing a fragment that was never shown
        // does nothing.
        if (mIsFragmentVisible) {
            mIsFragmentVisible = false
            onInvisible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Animators are cancelled before the list is cleared, so none keeps running after the
        // fragment is destroyed.
        valueAnimations.forEach { valueAnimator -> valueAnimator.cancel() }
        valueAnimations.clear()
    }

    protected fun transparentStatusBar(fitsSystemWindows: Boolean = false) {
        ImmersionBar.with(this)
            .fitsSystemWindows(fitsSystemWindows)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .init()
    }
}
