/*
 * Supplies one PelnoVelGoodsFragment per goods entry to a ViewPager2, with the page count taken
 * from the settable items list.
 */
package app.pelnovel.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pelnovel.web.AnimatedFragment
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData

class GoodsPagerAdapter(fragment: AnimatedFragment) :
    FragmentStateAdapter(fragment) {
    var items: List<GoodsInPelnoVelData>? = null
    override fun createFragment(position: Int): Fragment {
        return PelnoVelGoodsFragment.newInstance(items?.get(position))
    }

    override fun getItemCount(): Int {
        // A null list reports zero pages, so createFragment is never asked for a position.
        return items?.size ?: 0
    }

}
