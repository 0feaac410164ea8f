/*
 * Shows the detail screen for one box and lets the user buy it, try it, or switch to another box
 * from a lower goods list. onCreate reads the box id from the intent, starts loadBoxDetail
 * (PelnoVelDetailConsumer handles the result), and attaches click listeners. These listeners lead
 * to prepay, video, rule sheet, customer service and try-play flows, and each reports an event
 * through ReportUtil. The fields boxId, goodsData, discount and availableCouponAmount are shared
 * state that the listeners and companion helpers read when clicked, so the purchase listeners do
 * nothing while goodsData is null. The skipRefresh flag stops the first onResume from loading a
 * second time right after onCreate.
 */
package com.belvitec.qjp.pelnovel.detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.pelnovel.AppState
import app.pelnovel.listener.AppConfig
import app.config.network.ApiClient
import app.report.ReportUtil
import app.common.DebugFlags
import app.common.PrefsHelper
import app.ui.binding.PelnoVelDetailBinding
import app.pelnovel.listener2.AppBarOffsetListener
import app.pelnovel.listener2.PelnoVelDetailConsumer
import app.pelnovel.listener2.PelnoVelGoodsAdapter
import app.pelnovel.listener2.PelnoVelOpenListener
import app.pelnovel.listener2.PelnoVelRecordViewFactory
import app.pelnovel.listener2.BoxGoodsAdapter
import app.pelnovel.listener2.FinishActivityClickListener
import app.pelnovel.listener2.IgnoreBoxErrorConsumer
import app.pelnovel.listener2.ScrollToTopRunnable
import app.pelnovel.listener2.ToolbarHeightRunnable
import app.dialog.ImagePopupDialog
import app.account.view.BoxOrderResultConsumer
import app.pelnovel.ui.PelnoVelRuleDialogHelper
import com.belvitec.qjp.pelnovel.extend.click as setSafeClickListener

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.google.android.material.appbar.AppBarLayout
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseActivity
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.common.bean.OrderDiscount
import com.belvitec.qjp.pelnovel.h5.OnlineCustomerActivity
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity
import com.belvitec.qjp.pelnovel.video.VideoActivity

class PelnoVelDetailActivity : BaseActivity() {
    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun purchaseGoods(activity: PelnoVelDetailActivity, goodsInPelnoVelData: GoodsInPelnoVelData) {
            if (goodsInPelnoVelData.canFullReturn == 1) {
                toFullPrepayActivity(activity, goodsInPelnoVelData.id, 1)
                ReportUtil.reportClick(
                    "3",
                    "132",
                    null
                )
            } else {
                val request = ApiClient.api.getDiscountPrice(goodsInPelnoVelData.id)
                // The success listener is assigned before execute, so the response always reaches
                // BoxOrderResultConsumer.
                request.successListener = BoxOrderResultConsumer(activity, goodsInPelnoVelData, goodsInPelnoVelData, 2, activity.availableCouponAmount, false)
                request.execute()
            }
        }

        /**
         * Passes the box id under "boxId" and the quantity under "even_num"; the given activity is
         * the launching context.
         */
        private fun toFullPrepayActivity(activity: PelnoVelDetailActivity, boxId: Int, num: Int) {
            val intent = Intent(activity, OrderPrepayActivity::class.java).apply {
                putExtra("boxId", boxId)
                putExtra("even_num", num)
            }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun showTryPlayDialog(activity: PelnoVelDetailActivity) {
            val boxId = activity.boxId
            ImagePopupDialog(
                activity,
                R.style.NoBackgroundDialog,
                boxId,
                PelnoVelOpenListener(activity),
                0
            ).show()
            activity.binding.ivTryPlayFinger.visibility = View.GONE
            activity.fingerAnimator?.cancel()
            PrefsHelper.Holder.INSTANCE.putBoolean(activity.tryPlayShownKey, true)
            ReportUtil.reportClick(
                "3",
                "117",
                hashMapOf<String, Any?>().apply {
                    put("BoxId", boxId)
                }
            )
        }
    }

    /**
     * True only between onCreate and the first onResume, so the detail request onCreate already
     * sent is not repeated.
     */
    var skipRefresh = false
    @JvmField var boxAdapter: PelnoVelGoodsAdapter? = null
    @JvmField var goodsData: GoodsInPelnoVelData? = null
    var goodsAdapter: BoxGoodsAdapter? = null
    /**
     * Starts at DEFAULT_MODE, which is 0, and is handed to BoxOrderResultConsumer on the discount
     * purchase path.
     */
    @JvmField var availableCouponAmount: Int = DEFAULT_MODE
    val tryPlayShownKey = "key_try_play_go_showed"
    @JvmField var discount: OrderDiscount? = null
    /**
     * Stays -1 until onCreate reads the intent. Clicking an item in the lower goods list replaces
     * it.
     */
    @JvmField var boxId: Int = -1
    var fromPage: String? = "3"
    lateinit var binding: PelnoVelDetailBinding
    /**
     * Kept so that both showTryPlayDialog and onDestroy can stop the endlessly repeating hint
     * animation. It stays null when the hint was already dismissed earlier.
     */
    private var fingerAnimator: AnimatorSet? = null

    /**
     * Each call sends a new request for whatever boxId holds at that moment. Callers are onCreate,
     * the lower-list item click, and every onResume after the first. Failures go to
     * IgnoreBoxErrorConsumer.
     */
    fun loadBoxDetail() {
        val request = ApiClient.api.getBoxDetail(boxId)
        request.context = this
        request.successListener = PelnoVelDetailConsumer(this)
        request.errorListener = IgnoreBoxErrorConsumer()
        request.execute()
    }

    /**
     * Sets the app bar offset to minus value through its behavior. For example, scrollAppBar(0)
     * resets the offset to 0, and scrollAppBar(200) moves the bar 200 px up. If the layout params
     * carry no AppBarLayout.Behavior, the call does nothing.
     */
    fun scrollAppBar(value: Int) {
        val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            behavior.setTopAndBottomOffset(-value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PelnoVelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        transparentStatusBar(dark = true)
        // Set here because loadBoxDetail runs later in onCreate; onResume clears the flag on its
        // first run.
        skipRefresh = true
        binding.toolbar.setNavigationOnClickListener(FinishActivityClickListener(this))
        boxId = intent.getIntExtra("boxId", -1)
        // The elvis only covers a missing extra; an empty string gets past it, which is why the
        // isEmpty check below also maps "" to "3".
        fromPage = intent.getStringExtra("from") ?: "3"
        if (TextUtils.isEmpty(fromPage)) {
            fromPage = "3"
        }
        // Writes a per-box flag, so boxId 42 stores true under "boxId42". A missing extra stores
        // it under "boxId-1".
        PrefsHelper.Holder.INSTANCE.putBoolean("boxId$boxId", true)
        boxAdapter = PelnoVelGoodsAdapter()
        binding.secondRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@PelnoVelDetailActivity)
            adapter = boxAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // newState 0 is RecyclerView.SCROLL_STATE_IDLE, so one click report is sent each
                // time the list comes to rest. The logs appear only when DebugFlags.enabled.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (DebugFlags.enabled) {
                        Log.d("pullLoadMore", "newState: $newState")
                    }
                    if (newState == 0) {
                        if (DebugFlags.enabled) {
                            Log.d("pullLoadMore", "newStatexxxxx: $newState")
                        }
                        ReportUtil.reportClick(
                            "3",
                            "14",
                            null
                        )
                    }
                }
            })
        }
        loadBoxDetail()
        binding.toolbar.setNavigationIconTint(-16777216)
        binding.overlayView.alpha = 0.0f
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))
        // Posting runs the runnable after the current main-thread work, which includes the pending
        // layout of the toolbar.
        binding.toolbar.post(ToolbarHeightRunnable(this))
        binding.shareImage.setSafeClickListener {
            showTryPlayDialog(this@PelnoVelDetailActivity)
        }
        binding.ivTryPlayFinger.setSafeClickListener {
            showTryPlayDialog(this@PelnoVelDetailActivity)
        }
        // The hint appears only until the try-play dialog has been opened once.
        if (!PrefsHelper.Holder.INSTANCE.getBoolean(tryPlayShownKey, false)) {
            binding.ivTryPlayFinger.visibility = View.VISIBLE
            binding.ivTryPlayFinger.apply {
                clearAnimation()
                // Both axes scale between 0.9 and 1.1 with reverse repeat and 500 ms per half, so
                // one grow-and-shrink pulse takes 1 s. The pulse repeats until fingerAnimator is
                // cancelled.
                ObjectAnimator.ofFloat(this, View.SCALE_X, 0.9f, 1.1f).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                }.let { scaleX ->
                    ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.9f, 1.1f).apply {
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.REVERSE
                    }.let { scaleY ->
                        AnimatorSet().apply {
                            playTogether(scaleX, scaleY)
                            duration = 500L
                        }.also { fingerAnimator = it }.start()
                    }
                }
            }
        } else {
            binding.ivTryPlayFinger.visibility = View.GONE
        }
        binding.bannerImage.setSafeClickListener {
            // Copies the mutable field into a local, so the smart cast holds inside the click
            // handler.
            val goodsData = goodsData
            if (goodsData != null) {
                // The banner checks canNewFullReturn. When that is not 1, purchaseGoods still
                // checks canFullReturn, so goods with canFullReturn 1 end up on the prepay screen
                // either way.
                if (goodsData.canNewFullReturn == 1) {
                    toFullPrepayActivity(this@PelnoVelDetailActivity, goodsData.id, 1)
                    ReportUtil.reportClick(
                        "3",
                        "132",
                        null
                    )
                } else {
                    purchaseGoods(this@PelnoVelDetailActivity, goodsData)
                    ReportUtil.reportClick(
                        "3",
                        "125",
                        hashMapOf<String, Any?>().apply {
                            put("BoxId", goodsData.id)
                        }
                    )
                }
            }
        }
        binding.priceLayout.setSafeClickListener {
            goodsData?.let {
                purchaseGoods(this@PelnoVelDetailActivity, it)
                ReportUtil.reportClick(
                    "3",
                    "125",
                    hashMapOf<String, Any?>().apply {
                        put("BoxId", it.id)
                    }
                )
            }
        }
        binding.bottomLayout.setSafeClickListener {
            val discount = discount
            // Needs both discount and goodsData to be non-null. Full-return goods open prepay with
            // quantity 1. Other goods use discount.num together with the activity's current boxId.
            if (discount != null) {
                goodsData?.let {
                    if (it.canFullReturn == 1) {
                        toFullPrepayActivity(this@PelnoVelDetailActivity, it.id, 1)
                        ReportUtil.reportClick(
                            "3",
                            "132",
                            null
                        )
                    } else {
                        toFullPrepayActivity(this@PelnoVelDetailActivity, boxId, discount.num)
                        ReportUtil.reportClick(
                            "3",
                            "13",
                            hashMapOf<String, Any?>().apply {
                                put("BoxId", it.id)
                            }
                        )
                    }
                }
            }
        }
        goodsAdapter = BoxGoodsAdapter(R.layout.item_box_bottom_inner_goods_layout)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PelnoVelDetailActivity)
            adapter = goodsAdapter
        }
        goodsAdapter?.listener =
            object : BoxGoodsAdapter.OnGoodsItemClickListener {
                override fun onGoodsClick(goodsInPelnoVelData: GoodsInPelnoVelData, position: Int) {
                    ReportUtil.reportClick(
                        "3",
                        "111",
                        hashMapOf<String, Any?>().apply {
                            put("BoxId", goodsInPelnoVelData.id)
                            put("FromBoxId", boxId)
                        }
                    )
                    boxId = goodsInPelnoVelData.id
                    loadBoxDetail()
                    binding.footerLayout.visibility = 4
                    scrollAppBar(0)
                }
            }

        // Fills the lower list from AppState.pelnoVelHome when it and its list are non-null;
        // otherwise the list stays empty.
        AppState.pelnoVelHome?.list?.let { list ->
            goodsAdapter?.setList(list as MutableList<GoodsInPelnoVelData>)
        }
        binding.countdownLabel.setSafeClickListener {
            // Visibility 0 shows the footer, and clicking the footer itself sets it back to 4 to
            // hide it.
            binding.footerLayout.visibility = 0
            ReportUtil.reportClick(
                "3",
                "110",
                hashMapOf<String, Any?>().apply {
                    put("FromBoxId", boxId)
                }
            )
        }
        binding.footerLayout.setSafeClickListener {
            binding.footerLayout.visibility = 4
        }
        binding.backImage.setSafeClickListener {
            PelnoVelRuleDialogHelper.show(
                this@PelnoVelDetailActivity,
                BottomSheet(LayoutMode.WRAP_CONTENT),
                2,
                boxId
            )
            ReportUtil.reportClick(
                "14",
                "105",
                hashMapOf<String, Any?>().apply {
                    put("FromPage", 2)
                    put("FromBoxId", boxId)
                }
            )
        }
        binding.tipText.setSafeClickListener {
            val intent = Intent(this@PelnoVelDetailActivity, VideoActivity::class.java)
            intent.putExtra("from_source", 2)
            intent.putExtra("from_box", boxId)
            startActivity(intent)
            ReportUtil.reportClick(
                "14",
                "106",
                hashMapOf<String, Any?>().apply {
                    put("FromPage", 2)
                    put("FromBoxId", boxId)
                }
            )
        }
        binding.nameText.setSafeClickListener {
            ReportUtil.reportClick(
                "2",
                "63",
                hashMapOf<String, Any?>().apply {
                    put("FromPage", 2)
                    put("FromBoxId", boxId)
                }
            )
            OnlineCustomerActivity.show(this@PelnoVelDetailActivity, "https://m.service.example/box/waiter")
        }
        ReportUtil.reportShow(
            "3",
            "12",
            hashMapOf<String, Any?>().apply {
                put("BoxId", boxId)
                put("FromPage", fromPage)
            }
        )
        // The 200 ms delay runs ScrollToTopRunnable after the first layout passes.
        binding.coordinatorLayout.postDelayed(ScrollToTopRunnable(this), 200L)
        binding.danmuView.setMessageAdapter(PelnoVelRecordViewFactory(this))
        // TextUtils.isEmpty treats both null and "" as empty. In that case actionLayout is hidden;
        // otherwise the config text is shown in stockText.
        val detailWarning = AppConfig.getConfig("detail_warning")
        if (TextUtils.isEmpty(detailWarning)) {
            binding.actionLayout.visibility = View.GONE
        } else {
            binding.actionLayout.visibility = View.VISIBLE
            binding.stockText.text = detailWarning
        }
    }

    /**
     * Cancelling the animator stops its infinite repeat from running on views of a destroyed
     * activity. The danmu view is released on the same path.
     */
    override fun onDestroy() {
        super.onDestroy()
        fingerAnimator?.cancel()
        binding.danmuView.release()
    }

    override fun onResume() {
        // Reloads the detail each time the screen comes back, for example from the prepay or video
        // screens, but not on the resume that directly follows onCreate.
        super.onResume()
        if (!skipRefresh) {
            loadBoxDetail()
        }
        skipRefresh = false
    }
}
