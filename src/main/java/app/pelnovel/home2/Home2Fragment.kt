/*
 * Hosts a home tab: it inflates HomeBinding, loads home data when the view is created and again on
 * each revisit, and on every resume it requests pelnoVel home data and coupon-popup data. The
 * home-data and coupon consumers are constructed with this fragment. updateCouponPopup switches
 * the top area between a coupon image, a countdown indicator and the menu image, working from the
 * couponData field that its click handlers and a one-second interval also read and change.
 * startGloatAnimation slides the menu and gift icons sideways at most once per instance. onResume
 * adds the app-bar offset listener and onPause removes it, so the two calls pair up.
 */
package app.pelnovel.home2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.pelnovel.web.AnimatedFragment
import app.pelnovel.AppState
import app.pelnovel.listener.AppGlobals
import app.config.network.ApiClient
import app.report.ReportUtil
import app.ui.binding.HomeBinding
import app.util.AppUtils
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.CouponPopupData
import com.belvitec.qjp.pelnovel.h5.OnlineCustomerActivity
import com.belvitec.qjp.pelnovel.video.VideoActivity
import app.pelnovel.ui.PelnoVelRuleDialogHelper
import b.b.a.a.tablayout.click.ViewPagerTabMediator
import com.bumptech.glide.Glide
import androidx.lifecycle.Observer
import io.reactivex.rxjava3.disposables.Disposable
import me.jessyan.autosize.utils.AutoSizeUtils
import java.text.SimpleDateFormat

//首页2

 class Home2Fragment : AnimatedFragment() {

    lateinit var home2Binding: HomeBinding

    /**
     * Built once with this fragment; it stays attached to appBarLayout only between onResume and
     * onPause.
     */
    val offsetListener = AppBarOffsetListener(this)

    var pagerAdapter: PelnoVelPagerAdapter? = null
     /**
      * Holds the one-second countdown started by updateCouponPopup; it is disposed when the
      * deadline is no longer positive and in onDestroy.
      */
     var countdownDisposable: Disposable? = null
    /**
     * Shared coupon state read by updateCouponPopup and both click handlers. Its deadline is
     * counted in seconds: it is multiplied by 1000 to compare with millisecond time and lowered by
     * one on each tick.
     */
    var couponData: CouponPopupData? = null
     var selectedIndex = -1
    /**
     * Starts true; startGloatAnimation clears it, so later calls do nothing.
     */
    var gloatAnimationPending = true

    val classifyIds: MutableList<Int> = ArrayList()
    val childFragments: MutableList<AnimatedFragment> = ArrayList()

    /**
     * Only the type of data is read; image, deadline and clickability all come from the couponData
     * field. In the type 2 branch a tap clears couponData and calls again with type 1, which then
     * takes the null case and hides the indicator.
     */
    fun updateCouponPopup(data: CouponPopupData) {
        when (data.type) {
            2 -> {
                if (!couponData?.thumb.isNullOrEmpty()) {
                    Glide.with(this).load(couponData?.thumb).into(home2Binding.messageImage)
                    AppUtils.setOnClick(home2Binding.messageImage) {
                        // canClick is nullable; comparing with true makes null count as not
                        // clickable.
                        if (true != couponData?.canClick) {
                            return@setOnClick
                        }
                        couponData = null
                        updateCouponPopup(CouponPopupData(type = 1))
                    }
                    home2Binding.messageImage.visibility = View.VISIBLE
                    home2Binding.indicatorLayout.visibility = View.GONE
                    home2Binding.menuImage.visibility = View.GONE
                }
            }
            else -> {
                if (couponData == null) {
                    home2Binding.indicatorLayout.visibility = View.GONE
                } else if (couponData!!.deadline!! <= 0) {
                    home2Binding.indicatorLayout.visibility = View.GONE
                    home2Binding.menuImage.visibility = View.VISIBLE
                    countdownDisposable?.dispose()
                } else {
                    // Seconds become milliseconds, e.g. a deadline of 90 gives 90000, which is
                    // then compared with the current time.
                    val endTime = couponData?.deadline!! * 1000
                    var cur_time = System.currentTimeMillis()
                    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    try {
                        // Formatting and parsing at second precision drops the milliseconds from
                        // the current time; if parsing fails, the raw value is kept.
                        cur_time = df.parse(df.format(cur_time)).time
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (endTime > cur_time) {
                        home2Binding.menuImage.visibility = View.GONE
                        home2Binding.indicatorLayout.visibility = View.VISIBLE
                        ReportUtil.reportShow("2", "103", null)
                        context?.let {
                            Glide.with(it).load(couponData?.thumb).into(home2Binding.searchImage)
                        }
                        // Each tick reads the deadline, lowers it by one while it is positive,
                        // then posts a check to searchImage. Example: a tick reading 1 stores 0
                        // and does not refresh; the next tick reads 0 and calls again with type 1,
                        // which reaches the finished branch.
                        countdownDisposable = AppUtils.scheduleInterval({
                            //倒计时
                            couponData?.deadline?.let {
                                if (it > 0) couponData?.deadline = it - 1
                                home2Binding.searchImage.post {
                                    if (it <= 0) {
                                        updateCouponPopup(CouponPopupData(type = 1))
                                    }
                                }
                            }
                        }, 1000)
                        // The indicator's click handler is constructed with this fragment.
                        AppUtils.setOnClick(home2Binding.indicatorLayout, CouponPopupClick(this))
                    } else {
                        home2Binding.menuImage.visibility = View.VISIBLE
                        home2Binding.indicatorLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        home2Binding = HomeBinding.inflate(inflater, container, false)

        return home2Binding.root
    }

    override fun onFirstVisible() {
    }

    override fun onVisible() {
        // Refreshes the gift icon countdown each time the tab becomes visible, then sends the show
        // report with HomeTab 2.
        home2Binding.giftIconView.updateCountDown()
        ReportUtil.reportShow("2", "6", hashMapOf("HomeTab" to 2))
    }

    override fun onRevisible() {
        // Reloads on revisit without showing the loading view.
        loadHomeData(false)
    }

    fun loadHomeData(showLoading: Boolean) {
        // showLoading also goes to HomeDataConsumer; onViewCreated passes true and onRevisible
        // passes false.
        AppUtils.setVisible(home2Binding.loadingView, showLoading)
        ApiClient.api.homeData().apply { successListener = HomeDataConsumer(this@Home2Fragment, showLoading); errorListener = ApiErrorConsumer(this@Home2Fragment) }
                .execute()
    }

    /**
     * 菜单图标与新人礼包图标平移动画
     */
    @SuppressLint("Recycle")
    fun startGloatAnimation() {
        if (gloatAnimationPending) {
            gloatAnimationPending = false
            // Both icons move by 35dp, converted to pixels through AutoSizeUtils, over 500 ms.
            val animator1 = ObjectAnimator.ofFloat(
                home2Binding.menuImage,
                "translationX",
                AutoSizeUtils.dp2px(AppGlobals.application, 35f).toFloat()
            )
            animator1.duration = 500
            var animator2: ObjectAnimator? = null
            // The gift icon joins the slide only when its show flag is set.
            if (home2Binding.giftIconView.show) {
                animator2 = ObjectAnimator.ofFloat(
                    home2Binding.giftIconView,
                    "translationX",
                    AutoSizeUtils.dp2px(AppGlobals.application, 35f).toFloat()
                )
            }
            if (animator2 != null) {
                animator2.duration = 500
                animator2.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {
                        // INVISIBLE hides the time text while keeping its space in the layout.
                        home2Binding.giftIconView.mTvTime.visibility = View.INVISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationRepeat(animation: Animator?) {
                    }
                })
            }
            // Together the two animators move in step; without the gift animator only the menu
            // icon moves.
            val animatorSet = AnimatorSet()
            if (animator2 != null) {
                animatorSet.playTogether(animator1, animator2)
            } else {
                animatorSet.play(animator1)
            }
            animatorSet.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval so it no longer posts into the binding after the fragment is
        // destroyed.
        countdownDisposable?.dispose()
    }


    override fun onPause() {
        super.onPause()
        // Clears the animating flag inherited from AnimatedFragment.
        if (animating) animating = false
        home2Binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
    }

    override fun onResume() {
        super.onResume()
        //增加AppBarLayout移动监听
        home2Binding.appBarLayout.addOnOffsetChangedListener(offsetListener)

        //获取盲盒首页数据
        ApiClient.api.pelnoVelHome().apply { successListener = PelnoVelHomeConsumer.INSTANCE }
                .execute()
        // The coupon popup is requested again on every resume, with this fragment given to the
        // consumer.
        ApiClient.api.couponPopup().apply { successListener = CouponPopupConsumer(this@Home2Fragment) }
                .execute()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The menu image starts hidden; updateCouponPopup decides later when it shows.
        home2Binding.menuImage.visibility = View.GONE

        home2Binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        home2Binding.tabLayout.apply {

            tabIndicator.setIndicatorDrawable(context.getDrawable(R.drawable.indicator_general))
            // The styler receives both the tab layout and this fragment.
            configTabLayoutConfig(TabLayoutStyler(home2Binding.tabLayout, this@Home2Fragment))
        }

        //绑定viewPager
        ViewPagerTabMediator(home2Binding.viewPager, home2Binding.tabLayout, null)


        //通过反射的方式获取viewPager2中的recycleView,设置了该属性后滑动ViewPager的时候recycleView触边就不会出现阴影了
        try {
            // Reads the private mRecyclerView field of ViewPager2; any exception is swallowed,
            // which leaves the default overscroll in place.
            val recyclerView = home2Binding.viewPager // ViewPager2
                    .javaClass.getDeclaredField("mRecyclerView")
            recyclerView.isAccessible = true
            (recyclerView[home2Binding.viewPager] as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        } catch (e: Exception) {
        }

        // Observes with this fragment as lifecycle owner, so updates stop when the fragment's
        // lifecycle is destroyed.
        AppState.upgradeState.observe(this, NewUserGiftObserver(this))

        //购物车
        home2Binding.cartImage.visibility = View.GONE
        home2Binding.giftImage.visibility = View.VISIBLE

        AppUtils.setOnClick(home2Binding.topLayout) {
            // Opens the online customer page only while the fragment is attached to a context.
            context?.let { context -> OnlineCustomerActivity.show(context, "https://m.app.example/mystery-box/waiter") }
            ReportUtil.reportClick("2", "63", hashMapOf("FromPage" to 3))
        }

        AppUtils.setOnClick(home2Binding.bottomLayout) {
            context?.let { context ->
                PelnoVelRuleDialogHelper.show(context, BottomSheet(LayoutMode.WRAP_CONTENT), 3)
                ReportUtil.reportClick("14", "105", hashMapOf("FromPage" to 3))
            }
        }

        AppUtils.setOnClick(home2Binding.menuImage) {

            startActivity(Intent(context, VideoActivity::class.java).apply {
                // from_source 3 tells VideoActivity where it was opened from.
                putExtra("from_source", 3)
            })
            ReportUtil.reportClick("14", "106", hashMapOf("FromPage" to 3))
        }


        // The first load shows the loading view.
        loadHomeData(true)

        //购物车图标
        AppState.listScrollState.observe(this, Observer<Int> {
            // Any non-zero scroll state shows the cart icon.
            home2Binding.cartImage.visibility = if (it == 0) View.GONE else View.VISIBLE
        })


    }

    companion object {

        const val HOME_TAB_INDEX = 0
    }
}
