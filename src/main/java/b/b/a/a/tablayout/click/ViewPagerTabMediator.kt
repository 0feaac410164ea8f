package b.b.a.a.tablayout.click

import android.view.View
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.belvitec.qjp.pelnovel.widget.tablayout.v2.DslTabLayout
import kotlin.math.abs

/** Joins a ViewPager2 and a DslTabLayout: a swipe selects the tab, a tab selection moves the pager. */
class ViewPagerTabMediator(
    val viewPager: ViewPager2,
    val tabLayout: DslTabLayout,
    private val forceSmoothScroll: Boolean?
) : ViewPager2.OnPageChangeCallback() {
    @JvmField
    val config = tabLayout.tabLayoutConfig
    val views: List<View> get() = tabLayout.children.toList()

    init {
        tabLayout._viewPagerDelegate = this
        viewPager.registerOnPageChangeCallback(this)
    }

    override fun onPageSelected(position: Int) {
        tabLayout.setCurrentItem(position, true, true)
    }

    fun scrollTo(fromIndex: Int, toIndex: Int) {
        if (viewPager.currentItem != toIndex) {
            // No smooth scroll while pages wait for layout: it would stop at once and leave the pager at 0.
            viewPager.setCurrentItem(toIndex, forceSmoothScroll ?: (abs(toIndex - fromIndex) <= 1 && !viewPager.isLayoutRequested))
        }
    }

    fun select(index: Int, select: Boolean, notify: Boolean, fromUser: Boolean, forceNotify: Boolean) {
        if (select) tabLayout.setCurrentItem(index, notify, fromUser)
    }
}
