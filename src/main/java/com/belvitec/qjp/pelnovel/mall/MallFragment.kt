/*
 * Builds the mall screen as a tab layout over a view pager, with one GoodsFragment for each goods
 * category. onViewCreated registers this fragment as the tab and page listener, then requests the
 * store home data. On success, addTab rebuilds the parallel title and fragment lists and attaches
 * the pager adapter, which reads both lists live. Tab taps, page changes and visibility each send
 * a report event.
 */
package com.belvitec.qjp.pelnovel.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.belvitec.qjp.pelnovel.base.BaseFragment
import com.belvitec.qjp.pelnovel.common.GlobalApp
import com.belvitec.qjp.pelnovel.common.bean.GoodsInStoreHomeData
import com.belvitec.qjp.pelnovel.common.network.ApiJavaManager
import com.belvitec.qjp.pelnovel.common.report.ReportUtil
import com.belvitec.qjp.pelnovel.common.util.ToastUtils
import com.belvitec.qjp.pelnovel.databinding.FragmentMallBinding
import com.belvitec.qjp.pelnovel.widget.tablayout.listener.OnPageSelectListener
import com.belvitec.qjp.pelnovel.widget.tablayout.listener.OnTabSelectListener

class MallFragment : BaseFragment(), OnTabSelectListener, OnPageSelectListener {

    private lateinit var binding: FragmentMallBinding
    /**
     * Kept index-aligned with categoryTabList: the fragment at index i is the page titled
     * categoryTabList[i].
     */
    private val mFragments = ArrayList<Fragment>()
    private lateinit var goodsPageAdapter: GoodsViewPagerAdapter
    var categoryTabList: MutableList<String> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.goodsTabLayout.setOnTabSelectListener(this)
        binding.goodsTabLayout.setOnPageSelectListener(this)
        getMallInfo()
    }

    private fun getMallInfo() {
        ApiJavaManager
            .apiService
            .goodsInStoreHome
            .onSuccess { list: List<GoodsInStoreHomeData> ->
                addTab(list)
            }.onError {
                // On failure no tabs are built, and the error message is shown as a toast through
                // the application context.
                ToastUtils.showCustomToast(GlobalApp.get(), it.msg)
            }.submit()
    }

    private fun addTab(goodsListData: List<GoodsInStoreHomeData>) {
        // Both lists are cleared first, so a second response replaces the tabs instead of adding
        // to them.
        categoryTabList.clear()
        mFragments.clear()
        goodsListData.forEachIndexed { i, g ->
            categoryTabList.add(i, g.classification)
            mFragments.add(i, GoodsFragment.getInstance(g.itemList))
        }

        // The adapter is created and bound only when at least one category arrived. With an empty
        // response the pager is left without an adapter.
        if (categoryTabList.isNotEmpty()) {
            goodsPageAdapter = GoodsViewPagerAdapter(childFragmentManager)
            binding.goodsViewPager.setAdapter(goodsPageAdapter)
            binding.goodsTabLayout.setViewPager(binding.goodsViewPager)
        }

        // The first category is reported on load because it is the page at position 0.
        if (goodsListData.isNotEmpty()) {
            ReportUtil.reportClickEvent(
                "5",
                "19",
                hashMapOf(
                    "GoodCate" to goodsListData[0].classification
                )
            )
        }
    }

    override fun onTabSelect(position: Int) {
        ReportUtil.reportClickEvent(
            "5",
            "19",
            hashMapOf(
                "GoodCate" to categoryTabList[position]
            )
        )
    }

    /**
     * Reselecting the current tab sends no report.
     */
    override fun onTabReselect(position: Int) {
    }

    override fun onPageSelect(position: Int) {
        ReportUtil.reportClickEvent(
            "5",
            "19",
            hashMapOf(
                "GoodCate" to categoryTabList[position]
            )
        )
    }

    override fun onVisible() {
        super.onVisible()
        ReportUtil.reportShowEvent(
            "5",
            "18"
        )
    }

    inner class GoodsViewPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int = categoryTabList.size

        /**
         * Returns the instances built in addTab rather than creating new ones, so each page shows
         * the list passed to its getInstance call.
         */
        override fun getItem(position: Int): Fragment = mFragments[position]

        override fun getPageTitle(position: Int): CharSequence = categoryTabList[position]
    }
}
