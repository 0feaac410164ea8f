/*
 * Handles bottom navigation taps by turning the tapped menu item into a page and jumping the pager
 * to that page's index.
 */
package app.pelnovel.core.main

import android.view.MenuItem
import com.belvitec.qjp.pelnovel.MainViewPagerFragment
import com.belvitec.qjp.pelnovel.PageEnum
import com.belvitec.qjp.pelnovel.R
import com.google.android.material.navigation.NavigationBarView

/**
 * Bottom navigation tap: shows the page of the tapped tab.
 */
class TabSelectListener(private val fragment: MainViewPagerFragment) : NavigationBarView.OnItemSelectedListener {

    /**
     * Any id other than mall or mine falls back to the home page.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val page = when (item.itemId) {
            R.id.action_mall -> PageEnum.SHOP_PAGE
            R.id.action_mine -> PageEnum.MINE_PAGE
            else -> PageEnum.HOME_PAGE
        }
        // Passing false jumps straight to the page with no scroll animation.
        fragment.binding.viewPager2.setCurrentItem(page.index, false)
        // Returning true lets the tapped item show as selected.
        return true
    }
}
