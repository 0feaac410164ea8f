/*
 * Supplies the ViewPager2 pages from an ordered map of position to fragment factory. Each
 * createFragment call builds a fresh fragment from the factory for that position.
 */
package app.pelnovel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pelnovel.home.PelnoVelHomeFragment
import app.pelnovel.home2.Home2Fragment
import app.account.balance.MallFragment
import app.account.view.MineFragment
import app.pelnovel.web.AnimatedFragment
import com.belvitec.qjp.pelnovel.PageEnum

open class PageAdapter(fragment: AnimatedFragment) : FragmentStateAdapter(fragment) {

    private val pageFactories: Map<Int, () -> AnimatedFragment> = linkedMapOf(
        PageEnum.HOME_PAGE.index to {
            // The choice is made each time the factory runs, so a later change to
            // AppConfig.version affects only fragments created after it.
            if (AppConfig.version == "" ||
                AppConfig.version == "")
                Home2Fragment()
            else
                PelnoVelHomeFragment()
        },
        PageEnum.SHOP_PAGE.index to {
            MallFragment()
        },
        PageEnum.MINE_PAGE.index to {
            MineFragment()
        }
    )

    /**
     * Positions are looked up as PageEnum indices, and getItemCount returns the map size, so those
     * indices must cover every position from 0 to size-1; a position with no factory throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = pageFactories[position]?.invoke()
        ?: throw IndexOutOfBoundsException()

    override fun getItemCount() = pageFactories.size
}
