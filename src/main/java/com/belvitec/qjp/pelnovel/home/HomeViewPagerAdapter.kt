/*
 * Pager adapter that builds one fragment per item in homeItems and uses each item's title as its
 * page title. Assigning homeItems refreshes the pager. Since every page reports POSITION_NONE, all
 * existing pages are rebuilt from the new list on each refresh.
 */
package com.belvitec.qjp.pelnovel.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData

class HomeViewPagerAdapter(fragmentManager: FragmentManager) :FragmentStatePagerAdapter(fragmentManager){

    var homeItems: List<GoodsInPelnoVelData>? =null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int {
       // A null list gives zero pages.
       return homeItems?.size?:0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (homeItems != null) homeItems!![position].title else ""
    }

    override fun getItem(position: Int): Fragment {
        return HomePelnoVelViewFragment.getInstance(homeItems?.get(position))
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
