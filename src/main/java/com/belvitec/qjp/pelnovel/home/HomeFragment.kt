/*
 * Shows the home screen: it loads the home box list from the API, fills a tabbed view pager with
 * one page per box, and keeps the price label and open-box button in step with the selected tab.
 * onViewCreated wires the pager and the cart and coupon shortcuts, starts the first fetch and
 * checks for a one-time new-user gift popup. The selected tab is kept in lastTabIndex, so later
 * refetches restore it, clamped to the new list size. homeData holds the latest response and is
 * read by the page-change listener, so until the first fetch succeeds, switching tabs updates no
 * box UI.
 */
package com.belvitec.qjp.pelnovel.home

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvitec.qjp.pelnovel.BoxStatus
import com.belvitec.qjp.pelnovel.PageRoute
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.base.BaseFragment
import com.belvitec.qjp.pelnovel.common.GlobalApiUtil
import com.belvitec.qjp.pelnovel.common.GlobalApp
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelHome
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.common.bean.NewUserCoupon
import com.belvitec.qjp.pelnovel.common.network.ApiJavaManager
import com.belvitec.qjp.pelnovel.common.report.ReportUtil
import com.belvitec.qjp.pelnovel.common.util.AppUtil
import com.belvitec.qjp.pelnovel.common.util.LogUtil
import com.belvitec.qjp.pelnovel.common.util.SharedPreferencesUtil
import com.belvitec.qjp.pelnovel.databinding.FragmentHomeBinding
import com.belvitec.qjp.pelnovel.dialog.PelnoVelResultDialog
import com.belvitec.qjp.pelnovel.dialog.DefaultDialogInterfaceListener
import com.belvitec.qjp.pelnovel.dialog.NewUserNineBoxDialog
import com.belvitec.qjp.pelnovel.extend.click
import com.belvitec.qjp.pelnovel.extend.setVisible
import com.belvitec.qjp.pelnovel.me.CouponUtil

class HomeFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeBinding
    private var homeData: PelnoVelHome? = null

    /**
     * -1 means no tab has been chosen yet, and fetchHomeBox then picks the second tab.
     */
    private var lastTabIndex = -1
    private var homeViewPagerAdapter: HomeViewPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPagerTabLayout()
        addCartWithCouponClickEvent()
        fetchHomeBox()
        checkNewUserGiftAlert()

        // The callback gets the box the button shows: an unpaid box opens the payment page and a
        // paid box is opened here. Any other status only gets reported, and the report sends
        // status minus one as the state.
        binding.startOpenBoxButton.setBoxButtonOpenClickCallBack {
            if (it.status == BoxStatus.BOX_UNPAID.value) {
                PageRoute.startOrderPayPage(context, it.id)
            } else if (it.status == BoxStatus.BOX_PAID.value) {
                receiveStartButtonOnClickEvent(it)
            }
            ReportUtil.reportClickEvent(
                targetId = "2", blockId = "11", options = hashMapOf(
                    "BoxId" to it.id,
                    "state" to it.status - 1
                )
            )
        }
    }

    private fun initViewPagerTabLayout() {
        homeViewPagerAdapter = HomeViewPagerAdapter(childFragmentManager).also {
            binding.blingBoxViewPager.adapter = it
        }
        binding.blingBoxViewPager.offscreenPageLimit = PAGE_LIMIT
        binding.blingBoxTabLayout.apply {
            setViewPager(binding.blingBoxViewPager)

            setPelnoVelOnPageChangeListener(object : DefaultViewPagerOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    lastTabIndex = position
                    // The pager and homeData get the same list in fetchHomeBox, so position
                    // indexes the box shown on that page.
                    homeData?.let {
                        resetCurrentBoxUI(it.list[position])
                        binding.indicatorView.scrollCurrentTab(position)
                        ReportUtil.reportClickEvent(
                            targetId = "2", blockId = "10", options = hashMapOf(
                                "BoxId" to it.list[position].id
                            )
                        )
                    }
                }

            })
        }
    }

    private fun addCartWithCouponClickEvent() {
        binding.couponTextImageView.click {
            ReportUtil.reportClickEvent(targetId = "2", blockId = "8")
            CouponUtil.showCoupon(context)
        }
        binding.cartImageView.click {
            ReportUtil.reportClickEvent(targetId = "2", blockId = "7")
            PageRoute.startStoragePage(context, 1)
        }
    }

    private fun resetCurrentBoxUI(box: GoodsInPelnoVelData) {
        // The label changes only when the price splits into exactly two parts, for example "12.50"
        // into "12" and "50"; otherwise the old text stays while the button still switches to the
        // new box.
        val goodPrices = AppUtil.goodsPriceCashSegmentByDot(box.price)
        if (goodPrices.size == 2) {
            binding.manghePriceTextView.text = Html.fromHtml(
                GlobalApp.get().getString(
                    R.string.good_price, goodPrices[0], goodPrices[1]
                )
            )
        }
        binding.startOpenBoxButton.setGoods(box)
    }

    /**
     * With showLoading true the background and spinner cover the screen until the response
     * arrives; false refreshes without covering it.
     */
    internal fun fetchHomeBox(showLoading: Boolean = true) {
        binding.homeBackGroundImageView.setVisible(showLoading)
        binding.spinKitView.setVisible(showLoading)

        ApiJavaManager.apiService.pelnoVelHome.onSuccess {
            homeData = it
            binding.homeBackGroundImageView.setVisible(false)
            binding.spinKitView.setVisible(false)
            homeViewPagerAdapter?.setHomeItems(it.list)
            binding.blingBoxTabLayout.notifyDataSetChanged()
            // An empty list leaves the previous box UI, indicator and tab selection as they were.
            if (it.list.isNotEmpty()) {
                // Without a previously selected tab, start on the second one
                val currentTabIndex = if (lastTabIndex == -1) {
                    // A one-box list has lastIndex 0, so tab 0 is used; with five boxes tab 1 is
                    // used.
                    1.coerceAtMost(it.list.lastIndex)
                } else {
                    // A remembered tab 4 with a new list of three boxes becomes tab 2.
                    lastTabIndex.coerceAtMost(it.list.lastIndex)
                }

                resetCurrentBoxUI(it.list[currentTabIndex])
                binding.indicatorView.setSegmentCount(it.list.size)
                binding.blingBoxTabLayout.apply {
                    setCurrentTab(currentTabIndex, false)
                    autoScrollMiddleTab(currentTabIndex)
                }
            }
            // homeData was just set to this response, so the counts always refresh, and a badge is
            // hidden when its count is zero.
            homeData?.apply {
                binding.cartNumTextView.text = warehouseNum.toString()
                binding.couponNumTextView.text = couponNum.toString()
                binding.cartNumTextView.setVisible(warehouseNum > 0)
                binding.couponNumTextView.setVisible(couponNum > 0)
            }
        }.submit()
    }

    private fun receiveStartButtonOnClickEvent(goodsInBox: GoodsInPelnoVelData) {
        // If the fragment is detached, context is null and the click does nothing.
        context?.apply {
            GlobalApiUtil.fetchOpenPelnoVel(boxId = goodsInBox.id, context = this) {
                val dialogListener = object : DefaultDialogInterfaceListener() {
                    override fun onCallBack(source: String) {
                        super.onCallBack(source)
                        // "Send" opens the storage page on tab 2; "Play" refetches without the
                        // loading overlay, keeping the current tab.
                        if (source == "Send") {
                            PageRoute.startStoragePage(this@apply, 2, "singleTask")
                        } else if (source == "Play") {
                            fetchHomeBox(false)
                        }
                    }
                }

                PelnoVelResultDialog(
                    context = this, goods = it, listener = dialogListener
                ).show()
            }
        }
    }

    private fun checkNewUserGiftAlert() {
        // The popup check runs only while this preference is false or absent, and it needs both
        // the config and pop-list responses.
        if (!SharedPreferencesUtil.get().getValue("new_user_gift_shown", false)) {
            GlobalApiUtil.fetchCommonConfig("first_login_bonus") { newUserConfig ->
                GlobalApiUtil.fetchPopList(1, 0) { popItem ->
                    LogUtil.debug("checkNewUser", "newUserConfig:${newUserConfig.configValue}")
                    LogUtil.debug("checkNewUser", "popItem:${popItem.description}")
                    // Each comma-separated config value becomes one coupon with its index and a
                    // colour image, so "5,10,20" gives three coupons drawn pink, green and blue.
                    if (popItem.condition == 1 && newUserConfig.configValue.contains(",")) {
                        val nineBoxes = newUserConfig.configValue.split(",").mapIndexed { index, value ->
                            NewUserCoupon(index, value, obtainImageId(index))
                        }
                        context?.apply {
                            NewUserNineBoxDialog(context = this, nineBoxes = nineBoxes).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Indexes 0 to 8 cycle pink, green and blue with a shift of one per group of three, so in a
     * 3×3 grid no row or column repeats a colour; any other index gives 0.
     */
    internal fun obtainImageId(index: Int) = when (index) {
        0 -> R.mipmap.ds_blind_new_user_pink
        1 -> R.mipmap.ds_blind_new_user_green
        2 -> R.mipmap.ds_blind_new_user_blue

        3 -> R.mipmap.ds_blind_new_user_green
        4 -> R.mipmap.ds_blind_new_user_blue
        5 -> R.mipmap.ds_blind_new_user_pink

        6 -> R.mipmap.ds_blind_new_user_blue
        7 -> R.mipmap.ds_blind_new_user_pink
        8 -> R.mipmap.ds_blind_new_user_green
        else -> 0
    }

    /**
     * Runs on every visibility, the first included, so the show event is reported each time.
     */
    override fun onVisible() {
        super.onVisible()
        ReportUtil.reportShowEvent(targetId = "2", blockId = "6")

        binding.newUserGiftIconView.show()
    }

    /**
     * Refreshes quietly on each return after the first, because onViewCreated already did the
     * first fetch.
     */
    override fun onVisibleExceptFirst() {
        super.onVisibleExceptFirst()
        fetchHomeBox(false)
    }

    companion object {
        private const val INIT_ITEM = 1

        private const val PAGE_LIMIT = 2
    }
}
