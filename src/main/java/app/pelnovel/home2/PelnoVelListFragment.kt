/*
 * Shows one classification's paged box list in a swipe-to-refresh RecyclerView and opens the
 * detail screen when an item is clicked. The classification id comes from the constructor or from
 * the parcelable in the arguments. On first visibility, the list is filled from that parcelable
 * when it carries boxes. Otherwise it is fetched through loadBoxList, whose results go to
 * BoxListConsumer and ListErrorConsumer. Load-more is handed to LoadMoreRequestListener. Scroll
 * callbacks publish the scroll state to AppState and report which box ids are on screen.
 */
package app.pelnovel.home2

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.pelnovel.AppState
import app.pelnovel.web.AnimatedFragment
import app.common.DebugFlags
import app.common.Logger
import app.config.network.ApiClient
import app.loadmore.CustomLoadMoreView
import app.report.ReportUtil
import app.ui.binding.SwipeListBinding
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelClassificationData
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity

class PelnoVelListFragment : AnimatedFragment, SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: SwipeListBinding
    /**
     * Page sent by loadBoxList; onRefresh resets it to 1.
     */
    var pageIndex = 1
    /**
     * On first visibility, a preset list shorter than this many items marks load-more as ended.
     */
    val pageSize = 10
    lateinit var boxListAdapter: BoxGoodsAdapter
    var boxData: PelnoVelClassificationData? = null
    /**
     * Stays 0 unless set by the constructor or replaced by boxData's id in onViewCreated.
     */
    var classifyId: Int = 0

    constructor() : super()

    /**
     * The system recreates fragments through the no-argument constructor, so an id passed here is
     * not restored, while the arguments read in onViewCreated are.
     */
    constructor(classifyId: Int) : super() {
        this.classifyId = classifyId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SwipeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Starts over from the first page. It is also called from the adapter's trailing callback,
     * from first visibility without preset boxes, and on each later visibility.
     */
    override fun onRefresh() {
        pageIndex = 1
        loadBoxList()
    }

    override fun onResume() {
        super.onResume()
        Logger.logInfo("jackZhuBoxList--->", "onResume : $classifyId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.mSwipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_green_dark,
            android.R.color.holo_blue_dark,
            android.R.color.holo_orange_dark
        )
        binding.mSwipeRefreshLayout.setOnRefreshListener(this)
        binding.mRecyclerView1.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The second argument handles a click with the box id: it opens the detail screen and
        // reports the click with the classification id. The trailing lambda calls onRefresh.
        boxListAdapter = BoxGoodsAdapter(
            R.layout.layout_pelnovel_item,
            { id ->
                val context = context
                val intent = Intent(context, PelnoVelDetailActivity::class.java)
                intent.putExtra("boxId", id)
                intent.putExtra("from", "5")
                context?.startActivity(intent)
                ReportUtil.reportClick("2", "141", hashMapOf("id" to classifyId, "BoxId" to id))
            }) {
            onRefresh()
        }
        binding.mRecyclerView1.adapter = boxListAdapter
        boxListAdapter.loadMoreModule.apply {
            loadMoreView = CustomLoadMoreView()
            setOnLoadMoreListener(LoadMoreRequestListener(this@PelnoVelListFragment))
        }
        binding.mRecyclerView1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll state change is published to the shared AppState value, so
                // observers outside this fragment can react to it.
                AppState.listScrollState.value = newState
                // Visible items are reported once scrolling settles, with ShowType 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems(false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val msg = "newStatexxxxx: dx: $dx, dy: $dy"
                if (DebugFlags.enabled) {
                    Log.d("pullLoadMore", msg)
                }
                // Pull-to-refresh is enabled only while the first laid-out child's top is at or
                // below the list's top edge. For example, a top of -40 after scrolling disables it
                // and a top of 0 enables it. An empty list counts as top 0.
                binding.mSwipeRefreshLayout.isEnabled =
                    (recyclerView.childCount.takeIf { it != 0 }?.run { recyclerView.getChildAt(0).top } ?: 0) >= 0
                // RecyclerView calls onScrolled with zero deltas after a layout pass without a
                // user scroll, such as after data is set, so the visible items are reported with
                // ShowType 0.
                if (dx == 0 && dy == 0) {
                    reportVisibleItems(true)
                }
            }
        })
        // When the arguments carry list data, its id replaces any classifyId passed to the
        // constructor.
        arguments?.let {
            boxData = it.getParcelable("pelnovel_list_key")
            boxData?.run { classifyId = id }
        }
    }

    override fun onFirstVisible() {
        Logger.logInfo("jackZhuBoxList--->", "onVisibleFirst : $classifyId")
        // Without boxData, nothing is loaded on first visibility.
        boxData?.let {
            // Preset boxes are shown without a request. For example, 7 preset items, fewer than
            // pageSize 10, end load-more at once.
            if (it.boxList.isNullOrEmpty()) {
                onRefresh()
            } else {
                boxListAdapter.setList(it.boxList)
                val listSize = it.boxList!!.size
                if (listSize < pageSize) {
                    boxListAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    /**
     * Every later visibility fetches page 1 again.
     */
    override fun onRevisible() {
        Logger.logInfo("jackZhuBoxList--->", "onVisibleExceptFirst : $classifyId")
        onRefresh()
    }

    /**
     * 上报此tab下可视区域内的盲盒列表
     */
    fun reportVisibleItems(fromScrollState: Boolean) {
        // Rows with any part on screen are included, and positions with no laid-out view are
        // skipped. With an empty list both positions are -1, so nothing is found and an empty id
        // list is still reported.
        val layoutManager = binding.mRecyclerView1.layoutManager
        val totalSize = boxListAdapter.data.size
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition =
                layoutManager.findFirstVisibleItemPosition() // 获取当前可视区域第一个item的position
            val lastVisibleItemPosition =
                layoutManager.findLastVisibleItemPosition() // 获取当前可视区域最后一个item的position
            val visibleItems: MutableList<Int> = ArrayList()
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                // Positions at or beyond the data size, such as an extra row after the last item,
                // are not looked up in data.
                if (i < totalSize) {
                    layoutManager.findViewByPosition(i)?.let { view ->
                        val rect = Rect()
                        if (view.getGlobalVisibleRect(rect)) { // item可见
                            // Each item is cast to GoodsInPelnoVelData, and its id, not its
                            // position, goes into the report.
                            visibleItems.add((boxListAdapter.data[i] as GoodsInPelnoVelData).id)
                        }
                    }
                }
            }
            // ShowType is 0 for the zero-delta layout pass and 1 for the idle scroll state.
            ReportUtil.reportShow(
                "2",
                "142",
                hashMapOf(
                    "id" to classifyId,
                    "BoxIdList" to visibleItems,
                    "ShowType" to if (fromScrollState) 0 else 1
                )
            )
            Logger.logInfo(
                "jackZhuBoxList--->",
                "visible box item positions : $visibleItems,size: $totalSize,classyId : $classifyId"
            )
        }
    }

    fun loadBoxList() {
        // Requests pageSize items of page pageIndex for classifyId. Handling of success and
        // failure is left to consumers that receive this fragment.
        val request = ApiClient.api.pelnoVelList(classifyId, pageIndex, pageSize)
        request.successListener = BoxListConsumer(this@PelnoVelListFragment)
        request.errorListener = ListErrorConsumer(this@PelnoVelListFragment)
        request.execute()
    }

    fun showEmptyView() {
        // The message is set only when the empty layout contains an empty_text view.
        boxListAdapter.setEmptyView(R.layout.layout_empty_view)
        boxListAdapter.emptyLayout?.findViewById<TextView>(R.id.empty_text)?.setText("暂无盲盒信息")
    }
}
