/*
 * A screen that lists goods for the id passed in the "godId" extra, in a two-column staggered
 * grid. onCreate builds RefreshListBinding from looked-up children and turns off pull refresh and
 * more-loading. It then installs the adapter with a custom load-more view and sends one list
 * request. Success goes to GoodsInPelnoVelListConsumer for this activity, and errors go to a
 * shared consumer instance.
 */
package com.belvitec.qjp.pelnovel.mall

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.balance.GoodsInPelnoVelAdapter
import app.account.balance.GoodsInPelnoVelCloseListener
import app.account.balance.GoodsInPelnoVelErrorConsumer
import app.account.balance.GoodsInPelnoVelListConsumer
import app.config.network.ApiClient
import app.loadmore.CustomLoadMoreView
import app.ui.binding.RefreshListBinding
import com.google.android.material.appbar.MaterialToolbar
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseActivity
import com.belvitec.qjp.pelnovel.common.widget.refresh.PullLoadMoreRecyclerView
import kotlin.properties.Delegates

class GoodsInPelnoVelActivity : BaseActivity() {

    var goodsID by Delegates.notNull<Int>()

    lateinit var binding: RefreshListBinding
    lateinit var goodsInPelnoVelListAdapter: GoodsInPelnoVelAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_goods_in_blidbox, null, false)
        // Looks up each required child in order and fails on the first missing one.
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val refreshRecyclerView = requireView<PullLoadMoreRecyclerView>(R.id.boxRecyclerView)
        val toolbar = requireView<MaterialToolbar>(R.id.topToolbar)
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root = view as ConstraintLayout
        this.binding = RefreshListBinding(
            root,
            refreshRecyclerView,
            toolbar
        )
        setContentView(root)
        // 设置状态栏为透明色

        transparentStatusBar()

        binding.toolbar.setNavigationOnClickListener(GoodsInPelnoVelCloseListener(this))

        // With more-loading and pull refresh both turned off, the list's content comes only from
        // the single request below.
        binding.refreshRecyclerView.setHasMore(false)
        binding.refreshRecyclerView.setPullRefreshEnable(false)
        binding.refreshRecyclerView.setStaggeredGridLayout(2)

        // Each grid item uses this layout. The adapter's load-more module is given a
        // CustomLoadMoreView in place of its own.
        goodsInPelnoVelListAdapter = GoodsInPelnoVelAdapter(R.layout.at_goods_in_blind_box_item)
        binding.refreshRecyclerView.setAdapter(goodsInPelnoVelListAdapter)
        goodsInPelnoVelListAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()

        // A missing extra gives 0, which is sent as the goods id.
        goodsID = intent.getIntExtra("godId", 0)

        ApiClient.api.getGoodsInPelnoVel(goodsID).apply {
            context=this@GoodsInPelnoVelActivity
            successListener=GoodsInPelnoVelListConsumer(
                this@GoodsInPelnoVelActivity
            )
            errorListener=GoodsInPelnoVelErrorConsumer.instance
            execute()
        }
    }
}
