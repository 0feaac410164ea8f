/*
 * Shows an order-confirmation screen for a box purchase and submits the order once a payment
 * method is chosen. onCreate wires the pay-method toggles, the submit button and the
 * coin-deduction bottom sheet, then reads the box id and quantity from the intent and requests
 * order details. The activity passes itself to the response consumers and to the dialog's confirm
 * listener. Its public fields are the shared state that the submit request and the coin dialog
 * read. Submitting needs a checked pay method, a non-zero payType and a login token; without a
 * token it opens the WeChat login screen instead.
 */
package com.belvitec.qjp.pelnovel.order

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.pelnovel.AppState
import app.pelnovel.LoginObserver
import app.pelnovel.listener.AppConfig
import app.pelnovel.listener.AppGlobals
import app.config.network.ApiClient
import app.report.ReportUtil
import app.common.AccountHolder
import app.common.Logger
import app.common.NumberRangeFilter
import app.common.PrefsHelper
import app.ui.binding.OrderConfirmBinding
import app.order.pay.CloseClickListener
import app.order.pay.DialogDismissLambda
import app.order.pay.NoUsedQuBiCheckListener
import app.order.pay.NoUsedQuBiClickListener
import app.order.pay.OrderPrepayCreateConsumer
import app.order.pay.OrderPrepayErrorConsumer
import app.order.pay.OrderPrepayInfoConsumer
import app.order.pay.OrderPrepayLoadingObserver
import app.order.pay.PrepayErrorConsumer
import app.order.pay.QuBiConfirmListener
import app.order.pay.QuBiTextWatcher
import app.order.pay.UsedQuBiCheckListener
import app.order.pay.UsedQuBiClickListener
import app.util.AppUtils.throttleClick as setOnSafeClickListener
import app.util.AppUtils.showToast
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.PayWay
import com.belvitec.qjp.pelnovel.base.BaseActivity
import com.belvitec.qjp.pelnovel.me.LoginWxActivity
import com.belvitec.qjp.pelnovel.widget.GoodsPriceTextView
import java.math.RoundingMode
import java.text.NumberFormat
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates

class OrderPrepayActivity : BaseActivity() {
    /**
     * Delegates.notNull makes reading boxID before onCreate assigns it throw
     * IllegalStateException. The click handlers registered earlier in onCreate read it only when
     * clicked, after the assignment.
     */
    var boxID: Int by Delegates.notNull()
    var coinLimit: Int = 0
    var discountPrice: Int = 0
    @JvmField var lastCouponAmount: Int = 0
    var coinCost: Int = 0
    var coinBalance: Int = 0

    //商品数量
    var num: Int = 1
    /**
     * Only the value 1 changes behaviour here: it adds a second click report on submit.
     */
    @JvmField var canFullReturn = 0
    /**
     * Holds a PayWay value, or 0 when neither provider is enabled; 0 blocks submission.
     */
    @JvmField var payType: Int = PayWay.ZFB_PAY_WAY.value
    @JvmField var payAmount: Int = 0
    lateinit var binding: OrderConfirmBinding

    /**
     * Posts the box id and quantity to createOrderV2. isRefresh is only logged here and forwarded
     * to OrderPrepayInfoConsumer, which receives this activity.
     */
    fun loadOrderInfo(isRefresh: Boolean) {
        Logger.logInfo("sampleOrder---->", "getOrderInfo isRefresh: $isRefresh")
        ApiClient.api
            .createOrderV2(hashMapOf("id" to boxID, "num" to num))
            .apply {
                context = this@OrderPrepayActivity
                successListener = OrderPrepayInfoConsumer(this@OrderPrepayActivity, isRefresh)
                errorListener = OrderPrepayErrorConsumer.INSTANCE
            }
            .execute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OrderConfirmBinding.inflate(layoutInflater)
        val root: ConstraintLayout = binding.root
        setContentView(root)
        setStatusBarColor(R.color.white)
        binding.headerLayout.isEnabled = false
        binding.toolbar.setNavigationOnClickListener(CloseClickListener(this))
        setOnSafeClickListener(binding.headerLayout) {
            // The checkboxes are checked rather than payType because the toggle listeners never
            // reset payType on uncheck. After the user unchecks the selected method, payType still
            // holds the old value.
            if (!binding.alipayItem.cbPaySelect.isChecked && !binding.wechatItem.cbPaySelect.isChecked) {
                showToast(AppGlobals.application, "请选择支付方式")
            } else if (payType != 0) {
                // A null account or an empty auth token counts as logged out and goes to the login
                // branch.
                if (!AccountHolder.account?.authToken.isNullOrEmpty()) {
                    // couponType is fixed at 1. coinCost is the deduction chosen in the coin
                    // dialog and starts at 0.
                    ApiClient.api
                        .submitOrder(
                            hashMapOf(
                                "id" to boxID,
                                "couponType" to 1,
                                "coinCost" to coinCost,
                                "num" to num,
                                "payType" to payType
                            )
                        )
                        .apply {
                            context = this@OrderPrepayActivity
                            successListener = OrderPrepayCreateConsumer(this@OrderPrepayActivity)
                            errorListener = PrepayErrorConsumer()
                        }
                        .execute()
                    // Extra click report, sent only when canFullReturn is 1.
                    if (canFullReturn == 1) {
                        ReportUtil.reportClick("7", "133", null)
                    }
                } else {
                    // Registers LoginObserver on the account LiveData, bound to this activity's
                    // lifecycle, before launching login.
                    AppState.accountData.observe(
                        this@OrderPrepayActivity,
                        LoginObserver
                    )
                    startActivity(
                        Intent(this@OrderPrepayActivity, LoginWxActivity::class.java)
                            .putExtra("from", "0")
                            .putExtra("dataFrom", "0")
                    )
                }
            } else {
                showToast(AppGlobals.application, "请选择支付方式")
            }
            // This and the report below run after every click, including the toast branches. The
            // report's pay field is 0 for Alipay and 1 for anything else, including 0.
            PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("order_policy", true).apply()
            ReportUtil.reportClick(
                "7", "62", hashMapOf(
                    "BoxId" to boxID,
                    "pay" to if (payType == PayWay.ZFB_PAY_WAY.value) 0 else 1
                )
            )
        }
        // Together with the WeChat listener, this keeps the two items exclusive: checking one sets
        // payType and unchecks the other, while unchecking does nothing.
        binding.alipayItem.payWaySelectChangedListener = {
            if (it) {
                payType = PayWay.ZFB_PAY_WAY.value
                binding.wechatItem.cbPaySelect.isChecked = !it
            }
        }
        binding.wechatItem.payWaySelectChangedListener = {
            if (it) {
                payType = PayWay.WEIXIN_PAY_WAY.value

                binding.alipayItem.cbPaySelect.isChecked = !it
            }
        }
        binding.wechatItem.visibility =
            if (AppConfig.isWxPayEnabled()) View.VISIBLE else View.GONE
        binding.alipayItem.visibility =
            if (AppConfig.isAliPayEnabled()) View.VISIBLE else View.GONE
        // The divider follows the WeChat item's visibility.
        binding.topDivider.visibility =
            if (AppConfig.isWxPayEnabled()) View.VISIBLE else View.GONE
        // Alipay is the default when both providers are enabled; with neither enabled payType is
        // 0.
        payType = when {
            AppConfig.isAliPayEnabled() -> {
                PayWay.ZFB_PAY_WAY.value
            }
            AppConfig.isWxPayEnabled() -> {
                PayWay.WEIXIN_PAY_WAY.value
            }
            else -> {
                0
            }
        }
        // Preselects the checkbox matching the default; with payType 0 neither is checked, so
        // submit shows the toast.
        if (payType == PayWay.ZFB_PAY_WAY.value) {
            binding.alipayItem.cbPaySelect.isChecked = true
        } else if (payType == PayWay.WEIXIN_PAY_WAY.value) {
            binding.wechatItem.cbPaySelect.isChecked = true
        }

        binding.discountText.text = AppConfig.getConfig("order_paypage_content")

        // 选择趣币抵扣数量的弹窗
        setOnSafeClickListener(binding.remarkLayout) {
            // A new dialog and new local state are built on every click, so nothing carries over
            // between openings except coinCost.
            val behavior = BottomSheet(LayoutMode.WRAP_CONTENT)
            // Ref holders let this lambda and the listener objects share mutable values.
            // firstChange starts true and goes to QuBiTextWatcher.
            val firstChange = Ref.BooleanRef()
            firstChange.element = true
            val dialog = MaterialDialog(this, behavior)
            // The dialog cannot be cancelled by back or outside touch. It is passed to the close
            // and confirm listeners.
            dialog.cancelable(false)
            dialog.cancelOnTouchOutside(false)
            dialog.cornerRadius(0f)
            dialog.customView(R.layout.dialog_qubi_deduction, noVerticalPadding = true)
            dialog.show()
            val customView = dialog.getCustomView()
            val ivClose: ImageView = customView.findViewById(R.id.ivClose)
            val noUsedQuBiRelayout: RelativeLayout = customView.findViewById(R.id.noUsedQuBiRelayout)
            val usedComQuBiRelayout: RelativeLayout = customView.findViewById(R.id.usedComQuBiRelayout)
            val cbNoUsedQuBiSelect: CheckBox = customView.findViewById(R.id.cbNoUsedQuBiSelect)
            val usedQuBiSelect: CheckBox = customView.findViewById(R.id.usedQuBiSelect)
            val customQuBiRelayout: LinearLayout = customView.findViewById(R.id.customQuBiRelayout)
            val quOkSelectRelayout: RelativeLayout = customView.findViewById(R.id.quOkSelectRelayout)
            val edQuBiNum: EditText = customView.findViewById(R.id.edQuBiNum)
            val tvDAmount: GoodsPriceTextView = customView.findViewById(R.id.tvDAmount)
            val tvDsp: TextView = customView.findViewById(R.id.tvDsp)
            val tvRemindQuBiCount: TextView = customView.findViewById(R.id.tvRemindQuBiCount)

            // 本单最多可用的趣币数，不超过剩余趣币
            val maxCoin = if (coinLimit <= coinBalance) coinLimit else coinBalance
            val selectedCoin = Ref.IntRef()
            // Preselects the previous choice, or the maximum if none. For example, coinLimit 500
            // and coinBalance 320 give maxCoin 320, so coinCost 0 preselects 320.
            val coin = if (coinCost == 0) maxCoin else coinCost
            selectedCoin.element = coin

            // 分转元
            val digits = if (coin % 100 == 0) 0 else 2
            val cash = coin * 1.0 / 100.0
            val nf = NumberFormat.getInstance()
            nf.maximumFractionDigits = digits
            nf.minimumFractionDigits = digits
            nf.roundingMode = RoundingMode.FLOOR
            nf.isGroupingUsed = false
            val amount: String = nf.format(cash)

            // Restricts typed values to the range 1 through maxCoin.
            edQuBiNum.filters = arrayOf<InputFilter>(NumberRangeFilter(1, maxCoin))
            tvRemindQuBiCount.text = String.format("(剩余%d个)", coinBalance)
            // Each checkbox's listener gets the other checkbox plus the custom-amount panel and
            // the hint text.
            cbNoUsedQuBiSelect.setOnCheckedChangeListener(
                UsedQuBiCheckListener(usedQuBiSelect, customQuBiRelayout, tvDsp)
            )
            usedQuBiSelect.setOnCheckedChangeListener(
                NoUsedQuBiCheckListener(cbNoUsedQuBiSelect, customQuBiRelayout, tvDsp)
            )
            // The watcher receives selectedCoin, the amount view, the use-coins checkbox and
            // firstChange.
            edQuBiNum.addTextChangedListener(
                QuBiTextWatcher(selectedCoin, tvDAmount, usedQuBiSelect, firstChange)
            )
            noUsedQuBiRelayout.setOnClickListener(NoUsedQuBiClickListener(cbNoUsedQuBiSelect))
            usedComQuBiRelayout.setOnClickListener(UsedQuBiClickListener(usedQuBiSelect))
            // The confirm listener gets this activity and selectedCoin, which is the path by which
            // the chosen amount leaves the dialog.
            quOkSelectRelayout.setOnClickListener(
                QuBiConfirmListener(usedQuBiSelect, selectedCoin, this, cbNoUsedQuBiSelect, dialog)
            )
            // The initial state mirrors coinCost: the no-coins option is checked when coinCost is
            // 0 or less.
            cbNoUsedQuBiSelect.isChecked = coinCost <= 0
            usedQuBiSelect.isChecked = coinCost > 0
            // INVISIBLE rather than GONE keeps the layout space reserved while the panel is
            // hidden.
            customQuBiRelayout.visibility = if (coinCost > 0) View.VISIBLE else View.INVISIBLE
            tvDsp.visibility = if (coinCost > 0) View.VISIBLE else View.INVISIBLE
            tvDsp.text = String.format("*本单您可使用1～%d个趣币", maxCoin)
            tvDAmount.text = amount
            // setText runs after the watcher is attached, so the watcher fires for this initial
            // value while firstChange is still true.
            val editable: Editable =
                Editable.Factory.getInstance().newEditable(selectedCoin.element.toString())
            edQuBiNum.setText(editable)
            edQuBiNum.inputType = InputType.TYPE_CLASS_NUMBER
            setOnSafeClickListener(ivClose, DialogDismissLambda(dialog))
            ReportUtil.reportShow("7", "67", null)
            ReportUtil.reportClick("7", "66", null)
        }
        // A missing extra gives box id 0 and quantity 1. Both are set before loadOrderInfo reads
        // them.
        boxID = intent.getIntExtra("boxId", 0)
        num = intent.getIntExtra("even_num", 1)
        loadOrderInfo(false)
        // When logged out, OrderPrepayLoadingObserver watches the account LiveData for this
        // activity's lifecycle.
        if (AccountHolder.account?.authToken.isNullOrEmpty()) {
            AppState.accountData.observe(
                this,
                OrderPrepayLoadingObserver(this)
            )
        }

        ReportUtil.reportShow("7", "61", hashMapOf("BoxId" to boxID))
    }
}
