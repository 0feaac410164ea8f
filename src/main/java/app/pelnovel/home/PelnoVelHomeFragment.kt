/*
 * Shows a home page of goods in a horizontal pager with tabs and loads the page data from the API,
 * handing the result to HomeDataConsumer. bindBoxInfo fills the header price, promotion and coupon
 * texts for one item. It also stores that item on the open button, and the click handlers read it
 * from there through goodsId. The binding is built by hand in onCreateView, so nothing may touch
 * it before that runs. The open callback chooses between an order flow and the detail screen based
 * on a stored per-item preference flag.
 */
package app.pelnovel.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.pelnovel.AppState
import app.pelnovel.listener.AppGlobals
import app.common.PrefsHelper
import app.pelnovel.web.AnimatedFragment
import app.common.CashFormatter
import app.config.network.ApiClient
import app.pelnovel.ui.PelnoVelRuleDialogHelper
import app.account.view.BoxOrderResultConsumer
import app.report.ReportUtil
import b.b.a.a.tablayout.click.ViewPagerTabMediator
import app.ui.binding.MainPageBinding
import com.belvitec.qjp.pelnovel.extend.click
import com.belvitec.qjp.pelnovel.extend.setVisible
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.belvitec.qjp.pelnovel.R
import com.belvitec.qjp.pelnovel.common.bean.PelnoVelHome
import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity
import com.belvitec.qjp.pelnovel.h5.OnlineCustomerActivity
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity
import com.belvitec.qjp.pelnovel.video.VideoActivity
import java.math.RoundingMode
import java.text.NumberFormat

class PelnoVelHomeFragment: AnimatedFragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Returns the id of the item last stored on the open button by bindBoxInfo, or 0 if no
         * item has been bound yet; reports and intent extras use it as the source item.
         */
        private val PelnoVelHomeFragment.goodsId
            get() = binding.openButton.goods?.id ?: 0
    }

    /**
     * Assigned in initBinding during onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainPageBinding

    var pelnoVelHome: PelnoVelHome? = null
    var adapter: GoodsPagerAdapter? = null
    var currentPosition = -1
    /**
     * Set only in the non-full-return branch of bindBoxInfo, then passed to BoxOrderResultConsumer
     * when the open button is pressed.
     */
    var couponAmount = 0
    var promoted = false

    /**
     * Reloads data silently, without the loading overlay, and loads push messages only when none
     * are held yet.
     */
    override fun onRevisible() {
        fetchBoxList(false)
        if(binding.stationPushView.pushMsgList.isNullOrEmpty()) {
            binding.stationPushView.loadAndShowPush()
        }
    }

    override fun onVisible() {
        ReportUtil.reportShow("2", "6", hashMapOf("HomeTab" to 1))

        binding.giftIconView.updateCountDown()
    }

    /**
     * Does the same push check as onRevisible, but only while the fragment is attached to a
     * context.
     */
    override fun onFirstVisible() {
        context?.apply {
            if(binding.stationPushView.pushMsgList.isNullOrEmpty()) {
                binding.stationPushView.loadAndShowPush()
            }
        }
    }

    /**
     * showLoading controls both the banner image and the loading view and is passed on to
     * HomeDataConsumer; onViewCreated passes true, revisits pass false.
     */
    fun fetchBoxList(showLoading: Boolean) {
        binding.bannerImage.setVisible(showLoading)
        binding.loadingView.setVisible(showLoading)
        val call = ApiClient.api.pelnoVelHome()
        call.successListener = HomeDataConsumer(this, showLoading)
        call.execute()
    }

    /**
     * 设置首部信息
     */
    @SuppressLint("SetTextI18n")
    fun bindBoxInfo(box: GoodsInPelnoVelData) {
        // For a full-return item, the real price is struck through and the displayed price is 0;
        // for example, price 1990 shows "19.90" struck out and "0" as the price.
        if (box.canFullReturn == 1) {
            // 全返
            val displayName = getFullReturnDisplayName(box.price)
            binding.countText.visibility = View.VISIBLE
            // OR-ing the flag keeps the paint's existing flags and adds only strike-through.
            binding.countText.paint.flags = binding.countText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.countText.text =
                AppGlobals.application.getString(R.string.box_title_price, displayName)
            binding.priceText.text =
                AppGlobals.application.getString(R.string.box_title_price, getFullReturnDisplayName(0))
            binding.footerText.visibility = View.INVISIBLE
            binding.noticeText.visibility = View.GONE
        } else {
            binding.closeImage.visibility = View.GONE
            // A promotion exists only when promoteType is 1; then the promote price becomes the
            // main price and the normal price is struck through.
            promoted = box.promoteType == 1
            binding.countText.isVisible = promoted
            binding.noticeText.isVisible = promoted
            val countPrice = CashFormatter.formatCash(box.price)
            val promotePrice = CashFormatter.formatCash(box.promotePrice)
            if (promoted) {
                binding.priceText.text =
                    AppGlobals.application.getString(R.string.box_title_price, promotePrice)
                binding.countText.paint.flags = binding.countText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.countText.text =
                    AppGlobals.application.getString(R.string.box_title_price, countPrice)
            } else {
                binding.priceText.text =
                    AppGlobals.application.getString(R.string.box_title_price, countPrice)
            }
            couponAmount = box.availableCouponAmount
            // The footer text is rebuilt only when a coupon exists; otherwise the footer is made
            // INVISIBLE, which keeps its layout space.
            if (couponAmount > 0) {
                binding.footerText.text =
                    (if (promoted) StringBuilder("您有优惠券，使用后可再优惠") else StringBuilder("您有优惠券，使用后可优惠"))
                        .append(CashFormatter.formatCash(couponAmount))
                        .append('元').toString()
            }
            binding.footerText.visibility = if (couponAmount > 0) View.VISIBLE else View.INVISIBLE
        }

        // After the texts are set, requests open-success info for this item; ComplexItemConsumer
        // handles the reply.
        val call = ApiClient.api.getBlindOpenSuccessInfo(box.id)
        call.successListener = ComplexItemConsumer(this)
        call.execute()

        // Stored last so that goodsId and the open callback refer to this item from now on.
        binding.openButton.goods = box
    }

    // 金额单位为分，整元时不显示小数
    private fun getFullReturnDisplayName(price: Int): String {
        // Amounts are in cents. For example, 2000 gives 0 digits and shows "20", while 1990 gives
        // 2 digits and shows "19.90". FLOOR rounding applies, and the separator follows the
        // default locale.
        val fractionDigits = if (price % 100 == 0) 0 else 2
        val cash = price * 1.0 / 100.0
        val nf = NumberFormat.getInstance()
        nf.maximumFractionDigits = fractionDigits
        nf.minimumFractionDigits = fractionDigits
        nf.roundingMode = RoundingMode.FLOOR
        nf.isGroupingUsed = false
        return nf.format(cash)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.main_page, container, false).also { initBinding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val adapter = GoodsPagerAdapter(this)
        this.adapter = adapter
        binding.viewPager.adapter = adapter
        // Keeps three pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 3
        val tabLayout = binding.tabLayout
        tabLayout.configTabLayoutConfig(TabLayoutSetup(tabLayout, this))
        // Links the pager and the tab layout so that selecting either one moves the other.
        ViewPagerTabMediator(binding.viewPager, tabLayout, null)
        fetchBoxList(true)
        // Tied to the view's lifecycle, so the observer stops when the view is destroyed.
        AppState.upgradeState.observe(viewLifecycleOwner, UpgradeObserver(this))
        // The reported state starts as status minus 1. If the "boxId"+id preference marks an order
        // as created, full-return items go to the prepay screen with even_num 1. Other items
        // request a discount price, handled with the current coupon amount and promotion flag.
        // Without the flag, the detail screen opens and state 2 is reported.
        binding.openButton.boxButtonOpenClickCallBack = {
            var state = it.status - 1
            val isCreatedOrder = PrefsHelper.Holder.INSTANCE.getBoolean("boxId" + it.id, false)
            if (isCreatedOrder) {
                if (it.canFullReturn == 1) {
                    val intent = Intent(context, OrderPrepayActivity::class.java)
                    intent.putExtra("boxId", it.id)
                    intent.putExtra("even_num", 1)
                    context?.startActivity(intent)
                } else {
                    ApiClient.api.getDiscountPrice(it.id).apply {
                        successListener =
                            BoxOrderResultConsumer(this@PelnoVelHomeFragment.context, it, it, 1,
                                couponAmount, promoted)
                    }.execute()
                }
            } else {
                state = 2
                val intent = Intent(context, PelnoVelDetailActivity::class.java)
                intent.putExtra("boxId", it.id)
                intent.putExtra("from", "1")
                context?.startActivity(intent)
            }

            if (it.canFullReturn == 1) {
                ReportUtil.reportClick("2", "131", null)
            }
            ReportUtil.reportClick("2", "11", hashMapOf("BoxId" to it.id, "state" to state))
        }
        // Opens the rule dialog as a wrap-content bottom sheet for the current item, then reports
        // the click.
        binding.giftImage.click {
            context?.apply {
                PelnoVelRuleDialogHelper.show(
                    this,
                    BottomSheet(LayoutMode.WRAP_CONTENT),
                    fromBoxId = goodsId
                )
            }

            ReportUtil.reportClick(
                "14",
                "105",
                hashMapOf("FromPage" to 1, "FromBoxId" to goodsId)
            )
        }
        // Opens the video screen with source 1 and the current item id.
        binding.rightLayout.click {
            startActivity(Intent(context, VideoActivity::class.java).apply {
                putExtra("from_source", 1)
                putExtra("from_box", goodsId)
            })

            ReportUtil.reportClick(
                "14",
                "106",
                hashMapOf("FromPage" to 1, "FromBoxId" to goodsId)
            )
        }
        // Reports the click first, then opens the online customer page if a context is present.
        binding.leftLayout.click {
            ReportUtil.reportClick(
                "2",
                "63",
                hashMapOf("FromPage" to 1, "FromBoxId" to goodsId)
            )
            context?.apply {
                OnlineCustomerActivity.show(this,
                    "https://m.service.example/hey-mystery-box/waiter")
            }
        }

        // ComplexItemViewFactory builds the views for the scrolling messages.
        binding.danmuView.messageAdapter = ComplexItemViewFactory(this)
    }

    /**
     * The arguments must follow the order of MainPageBinding's constructor; a missing id fails at
     * once with its resource name.
     */
    private fun initBinding(view: View) {
        // 找不到必需的控件时抛出异常
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The cast throws if the inflated layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = MainPageBinding(
            root, findRequiredView(R.id.danmuView), findRequiredView(R.id.blingBoxViewPager),
            findRequiredView(R.id.titleText), findRequiredView(R.id.leftLayout),
            findRequiredView(R.id.rightLayout), findRequiredView(R.id.homeBackGroundImageView),
            findRequiredView(R.id.giftImage), findRequiredView(R.id.closeImage),
            findRequiredView(R.id.priceText), findRequiredView(R.id.giftIconView),
            findRequiredView(R.id.countText), findRequiredView(R.id.footer_layout),
            findRequiredView(R.id.middle_layout), findRequiredView(R.id.scrollView),
            findRequiredView(R.id.spinKitView), findRequiredView(R.id.openButton),
            findRequiredView(R.id.stationPushView), findRequiredView(R.id.frameLayout),
            findRequiredView(R.id.tabLayout), findRequiredView(R.id.noticeText),
            findRequiredView(R.id.footerText)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the scrolling message view's resources once the view is destroyed.
        binding.danmuView.release()
    }
}
