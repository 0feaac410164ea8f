/*
 * Gives ViewPager2 one fragment per main tab, keyed by PageEnum index. A fresh fragment is built
 * each time the adapter asks for a position.
 */
package com.belvitec.qjp.pelnovel

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belvitec.qjp.pelnovel.base.BaseFragment
import com.belvitec.qjp.pelnovel.home.HomeFragment
import com.belvitec.qjp.pelnovel.me.MineFragment
import com.belvitec.qjp.pelnovel.mall.MallFragment

/**
 * 设置vp的adapter
 */
open class MainViewPagerAdapter(fragment: BaseFragment) : FragmentStateAdapter(fragment) {
    /**
     * Positions are looked up directly as keys, so the three indexes must be 0, 1 and 2 for every
     * position to resolve.
     */
    private val tabFragmentsCreators: Map<Int, () -> BaseFragment> = mapOf(
        PageEnum.HOME_PAGE.index to { HomeFragment() },
        PageEnum.SHOP_PAGE.index to { MallFragment() },
        PageEnum.MINE_PAGE.index to { MineFragment() },
    )

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }

    override fun createFragment(position: Int): BaseFragment {
        // Any position missing from the map throws instead of returning a fragment.
        return tabFragmentsCreators[position]?.invoke()
            ?: throw IndexOutOfBoundsException()
    }

}
