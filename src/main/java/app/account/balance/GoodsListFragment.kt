/*
 * Shows a fixed list of goods, handed in through the fragment arguments, in a two-column staggered
 * grid. onCreateView inflates the layout and builds the PullListBinding by hand. onViewCreated
 * then configures the pull list, attaches a GoodsItemAdapter and fills it from the
 * "goods_list_key" parcelable list.
 */
package app.account.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.pelnovel.web.AnimatedFragment
import app.ui.binding.PullListBinding
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.GoodsItemData
import com.belvitec.qjp.pelnovel.common.widget.refresh.PullLoadMoreRecyclerView

class GoodsListFragment : AnimatedFragment() {

    lateinit var binding: PullListBinding
    lateinit var goodsListAdapter: GoodsItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.pull_list_fragment, container, false)
        val idPullList: Int = R.id.pull_list
        val pullList: PullLoadMoreRecyclerView? = root.findViewById<PullLoadMoreRecyclerView?>(idPullList)
        // If the layout lacks the pull list, this fails at once and names the missing resource.
        if (pullList == null) {
            val missingId: String = root.getResources().getResourceName(idPullList)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            // binding must be assigned here, because onViewCreated reads this lateinit field. The
            // layout's root must be a ConstraintLayout or the cast throws.
            binding = PullListBinding(root as ConstraintLayout, pullList)
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paging and pull-to-refresh are off because the whole list arrives in the arguments.
        binding.pullList.setHasMore(false)
        binding.pullList.setPullRefreshEnable(false)
        binding.pullList.setStaggeredGridLayout(2)
        goodsListAdapter = GoodsItemAdapter(R.layout.goods_item_layout)
        binding.pullList.setAdapter(goodsListAdapter)

        val goodsList = arguments?.getParcelableArrayList<GoodsItemData>(
            "goods_list_key"
        )
        // With no arguments or no entry under the key, the adapter stays empty.
        if (goodsList != null) {
            goodsListAdapter.setList(goodsList)
        }
    }
}
