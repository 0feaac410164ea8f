/*
 * Shows one category's goods as a fixed two-column staggered grid. getInstance wraps the list in a
 * BaseParcelable under GOODS_LIST_KEY in the fragment arguments. onCreateView inflates the
 * binding, and onViewCreated builds the adapter and reads that list back into it.
 */
package com.belvitec.qjp.pelnovel.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseFragment
import com.belvitec.qjp.pelnovel.common.BaseParcelable
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.databinding.LayoutGoodsListBinding

class GoodsFragment : BaseFragment() {
    private lateinit var binding: LayoutGoodsListBinding
    private lateinit var goodsListAdapter: GoodsListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutGoodsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refresh and load-more are turned off because every item arrives at once through the
        // arguments; nothing is fetched here.
        binding.goodsRecyclerView.setHasMore(false)
        binding.goodsRecyclerView.setPullRefreshEnable(false)
        binding.goodsRecyclerView.setStaggeredGridLayout(2)
        goodsListAdapter = GoodsListAdapter(R.layout.layout_item_goods)
        binding.goodsRecyclerView.setAdapter(goodsListAdapter)

        // With no arguments the adapter keeps its empty data. Otherwise the unwrapped value is
        // cast to a mutable list and becomes the adapter's data.
        arguments?.let {
            val list: MutableList<GoodsItemData> =
                it.getParcelable<BaseParcelable<GoodsItemData>>(GOODS_LIST_KEY)?.let { p ->
                    p.value
                } as MutableList<GoodsItemData>
            goodsListAdapter.data = list
        }
    }

    companion object {
        const val GOODS_LIST_KEY = "goods_list_key"
        fun getInstance(goodListData: List<GoodsItemData>): BaseFragment {
            val bundle = Bundle()
            bundle.putParcelable(GOODS_LIST_KEY, BaseParcelable(goodListData))
            return GoodsFragment().apply { arguments = bundle }
        }
    }
}
