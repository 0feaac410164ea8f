/*
 * Shows a paged list of detail records with pull-to-refresh and load-more. onCreate sets up the
 * swipe colours and listener, the vertical RecyclerView and its adapter, and the load-more view
 * and listener. It then calls loadData once and reports a show event. loadData requests page
 * pageNum of size pageSize and routes success and error to consumer objects that receive this
 * activity. pageNum, totalPages and detailAdapter are public, so code outside the class that holds
 * the activity can reach them.
 */
package com.belvitec.qjp.pelnovel.me

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.SwipeToolbarListBinding
import app.config.network.ApiClient
import app.report.ReportUtil
import app.loadmore.CustomLoadMoreView
import app.account.view.AccountWalletAdapter
import app.account.view.QuBiDetailCloseClickListener
import app.account.view.QuBiDetailLoadConsumer
import app.account.view.QuBiDetailLoadMoreListener
import app.account.view.QuBiDetailResultConsumer
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.base.BaseActivity

class QuBiDetailActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: SwipeToolbarListBinding

    var totalPages:Int=0

    lateinit var detailAdapter: AccountWalletAdapter

    val pageSize = 10
    @JvmField
    var pageNum = 1  // 初始化页码


    override fun onRefresh() {

        // A pull resets to the first page before requesting, so a refresh always reloads page 1
        // instead of the next page.
        pageNum = 1
        loadData()

    }

    /**
     * Sends one request for the current pageNum and never changes pageNum itself, so a caller must
     * set the page before calling.
     */
    fun loadData() {
        // 执行网络请求
        ApiClient.api.getQuBiDetail(pageNum, pageSize).apply {
            // Both listeners are assigned before execute(), so the request has its handlers in
            // place when it runs.
            successListener = QuBiDetailResultConsumer(this@QuBiDetailActivity)
            errorListener = QuBiDetailLoadConsumer(this@QuBiDetailActivity)
            execute()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SwipeToolbarListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.white)

        // 监听导航按钮点击事件
        binding.toolbar.setNavigationOnClickListener(QuBiDetailCloseClickListener(this))

        // 设置刷新的颜色
        binding.mSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_green_dark,  // 下拉刷新时旋转动画颜色
            android.R.color.holo_blue_dark,
            android.R.color.holo_orange_dark
        )
        // The activity is its own refresh listener, so every pull reaches onRefresh.
        binding.mSwipeRefreshLayout.setOnRefreshListener(this)


        binding.mRecyclerView1.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Each row uses the view_account_wallet_item layout, and the adapter's loadMoreModule is
        // configured just below.
        detailAdapter = AccountWalletAdapter(R.layout.view_account_wallet_item)
        binding.mRecyclerView1.adapter = detailAdapter

        // 设置加载更多视图
        detailAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()

        // 设置加载更多监听器
        detailAdapter.loadMoreModule.setOnLoadMoreListener(QuBiDetailLoadMoreListener(this))


        // 执行初始加载
     loadData()

        // 报告曝光
        ReportUtil.reportShow("7","92",null)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
