/*
 * Keeps the bottom navigation in step with AppState.currentPage by selecting the matching tab
 * whenever the page changes.
 */
package app.pelnovel.core.main

import androidx.lifecycle.Observer
import com.belvitec.qjp.pelnovel.MainViewPagerFragment
import com.belvitec.qjp.pelnovel.PageEnum
import com.belvitec.qjp.pelnovel.R

/**
 * AppState.currentPage changed: selects its tab, whose listener shows the page.
 */
class PageObserver(private val fragment: MainViewPagerFragment) : Observer<PageEnum> {

    override fun onChanged(value: PageEnum) {
        // Setting selectedItemId fires the tab listener, which moves the pager. Every page other
        // than shop and mine selects the home tab.
        fragment.binding.navView.selectedItemId = when (value) {
            PageEnum.SHOP_PAGE -> R.id.action_mall
            PageEnum.MINE_PAGE -> R.id.action_mine
            else -> R.id.action_home
        }
    }
}
