/*
 * Feeds a ViewPager2 with fragments from a list that is kept and can be replaced.
 */
package app.pelnovel.home2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pelnovel.web.AnimatedFragment

/** One page per category fragment. */
class PelnoVelPagerAdapter(fragment: Fragment, var fragments: List<AnimatedFragment>) : FragmentStateAdapter(fragment) {
    /**
     * The fragment at each position is returned as it is, so list order is page order and the page
     * count follows the list size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
