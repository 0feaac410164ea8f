/*
 * Watches layout passes of the activity's content child. When the visible window frame reaches
 * below the decor view's height, it sets the child's bottom margin to that overflow. The
 * constructor registers the listener before contentParams is assigned, and the listener only reads
 * contentParams in later layout passes. Once the overflow condition is met and enabled is true,
 * the listener removes itself, so the margin is set at most once per helper.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class NavigationBarHelper {
    constructor(activity: Activity, enabled: Boolean = true) {
        this.enabled = enabled
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        contentChild = content.getChildAt(0)
        contentChild.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //获取视图的可视区域（排除 通知、输入法和底部导航栏）
                val r = Rect()
                contentChild.getWindowVisibleDisplayFrame(r)
                //获取屏幕的高度
                val height = activity.window.decorView.height
                // A negative diff means the visible frame extends past the decor view's bottom.
                val diff = height - r.bottom

                // Example: decor height 2000 and r.bottom 2100 give diff -100 and continue; any
                // diff of 0 or more returns.
                if (diff >= 0) return
                val getNavigationBarHeight = getNavigationBarHeight(activity)
                // Continuing that example with a 40 px system bar gives 60, which is compared
                // against the navigationBarHeight field (0 unless set).
                val expectedKeyboardHeight = -diff - getNavigationBarHeight
                var dispatched = false
                if (expectedKeyboardHeight >= navigationBarHeight) {
                    // A nonzero margin counts as already applied and is left untouched, but the
                    // pass still counts as dispatched.
                    val paramsEnabled = contentParams.bottomMargin != 0
                    if (!paramsEnabled) {
                        contentParams.bottomMargin = -diff
                        contentChild.layoutParams = contentParams
                    }
                    dispatched = true
                }
                if (contentChild.viewTreeObserver.isAlive && this@NavigationBarHelper.enabled && dispatched) {
                    // Removing the listener stops later layout passes from rechecking; while
                    // enabled is false it keeps listening.
                    contentChild.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        contentParams = contentChild.layoutParams as FrameLayout.LayoutParams
    }

    /**
     * 虚拟导航键高度
     */
    fun getNavigationBarHeight(context: Context): Int {
        // Looks up the platform's navigation_bar_height dimension by name and returns 0 when that
        // resource id is not found.
        var navigationBarHeight = 0
        val rs = context.resources
        val id = rs.getIdentifier("navigation_bar_height", "dimen", "android")
        if (id > 0) {
            navigationBarHeight = rs.getDimensionPixelSize(id)
        }
        return navigationBarHeight
    }

    /**
     * 虚拟导航键高度
     */
    @JvmField
    var navigationBarHeight = 0
    /**
     * The first child of android.R.id.content; both the listener and the margin change act on it.
     */
    @JvmField
    val contentChild: View

    @JvmField
    val contentParams: FrameLayout.LayoutParams
    /**
     * When false, the layout listener stays registered even after it has applied the margin.
     */
    @JvmField
    var enabled = true

}
