/*
 * Runs the checkout screen for a phone top-up order. onCreate reads goodsId and couponId from the
 * intent, shows the pay options that AppConfig enables, preselects one of them and then asks the
 * server for order details through loadOrderInfo. A header click checks the coupon, the phone
 * number and the pay way. It then either submits payOrder or opens LoginWxActivity when no auth
 * token is held. Both requests pass their results to consumer objects that get this activity.
 * phoneChargeOrderInfo is lateinit, so it must be assigned before the header click reads it.
 */
package com.belvitec.qjp.pelnovel.order

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.core.view.isVisible

import app.pelnovel.AppState
import app.pelnovel.LoginObserver
import app.pelnovel.listener.AppConfig
import app.pelnovel.listener.AppGlobals.application as app
import app.config.network.ApiClient
import app.report.ReportUtil
import app.common.AccountHolder
import app.common.Logger
import app.common.PrefsHelper
import app.ui.binding.OrderDetailBinding
import app.order.pay.CloseClickListener2
import app.order.pay.PayErrorConsumer2
import app.order.pay.PayResultObserver
import app.order.pay.PhoneChargeCreateConsumer
import app.order.pay.PhoneChargeErrorConsumer
import app.order.pay.PhoneChargeInfoConsumer
import app.util.AppUtils
import app.util.AppUtils.showToast

import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.PayWay
import com.belvitec.qjp.pelnovel.base.BaseActivity
import com.belvitec.qjp.pelnovel.common.bean.PhoneChargeOrderInfo
import com.belvitec.qjp.pelnovel.me.LoginWxActivity

import java.util.regex.Pattern

class PhoneChargeOrderPayActivity : BaseActivity() {

    companion object {
        /**
         * Sentinel stored in payWay when neither pay option is enabled in AppConfig; the click
         * handler will not submit an order while it is set.
         */
        const val NO_PAY_WAY = 0
    }

    lateinit var binding: OrderDetailBinding

    var goodsId: Long = 0
    var couponId: Long = 0

    lateinit var phoneChargeOrderInfo: PhoneChargeOrderInfo

    /**
     * Starts as ZFB, but the AppConfig check in onCreate and the two option listeners overwrite
     * it.
     */
    @JvmField var payWay = PayWay.ZFB_PAY_WAY.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.white)

        binding.headerLayout.isEnabled = false

        binding.toolbar.setNavigationOnClickListener(CloseClickListener2(this))

        // The checks run in a fixed order, and only the first failing one shows its toast: coupon
        // present, phone not empty, phone format, a pay box checked, payWay not NO_PAY_WAY, then
        // login.
        AppUtils.throttleClick(binding.headerLayout) {
            if (null == phoneChargeOrderInfo.coupon) {
                showToast(app, "订单相关信息缺失")
            } else {
                val phone = binding.remarkInput.text.toString().trim()
                if (phone.isEmpty()) {
                    showToast(app, "请输入手机号码")
                } else if (!Pattern.compile("^(1)\\d{10}$").matcher(phone).matches()) {
                    showToast(app, "手机号码格式不对")
                } else if (binding.bankOption.cbPaySelect.isChecked || binding.walletOption.cbPaySelect.isChecked) {
                    if (NO_PAY_WAY != payWay) {

                        // A null account or a null or empty token is treated as logged out and
                        // takes the login branch instead of creating the order.
                        if (!TextUtils.isEmpty(AccountHolder.account?.authToken ?: "")) {
                            val request = ApiClient.api.payOrder(
                                hashMapOf(
                                    "couponId" to phoneChargeOrderInfo.coupon!!.id,
                                    "goodsId" to goodsId,
                                    "phone" to phone
                                )
                            )
                            request.context = this
                            request.successListener = PhoneChargeCreateConsumer(
                                this
                            )
                            request.errorListener = PayErrorConsumer2.INSTANCE
                            request.execute()
                        } else {
                            // Registers LoginObserver on the account data before opening the login
                            // screen, so the change after login reaches it.
                            AppState.accountData.observe(this, LoginObserver)
                            startActivity(
                                Intent(this, LoginWxActivity::class.java)
                                    .putExtra("from", "0")
                                    .putExtra("dataFrom", "0")
                            )
                        }

                    } else {
                        showToast(app, "请选择支付方式")
                    }
                } else {
                    showToast(app, "请选择支付方式")
                }
            }

            // Runs after every click, whatever the checks decided. The pay flag is 0 only for ZFB
            // and 1 otherwise, which includes NO_PAY_WAY.
            PrefsHelper.Holder.INSTANCE.prefs.edit().putBoolean("order_policy", true).apply()
            ReportUtil.reportClick(
                "7", "62", hashMapOf(
                    "goodsId" to goodsId,
                    "pay" to if (payWay != PayWay.ZFB_PAY_WAY.value) 1 else 0
                )
            )
        }

        // Ticking one option unticks the other, so at most one box stays checked and payWay
        // follows the one ticked last.
        binding.bankOption.payWaySelectChangedListener = {
            if (it) {
                payWay = PayWay.ZFB_PAY_WAY.value
                binding.walletOption.cbPaySelect.isChecked = it.not()
            }
        }
        binding.walletOption.payWaySelectChangedListener = {
            if (it) {
                payWay = PayWay.WEIXIN_PAY_WAY.value
                binding.bankOption.cbPaySelect.isChecked = it.not()
            }
        }

        binding.walletOption.isVisible = AppConfig.isWxPayEnabled()
        binding.bankOption.isVisible = AppConfig.isAliPayEnabled()
        binding.topDivider.isVisible = AppConfig.isWxPayEnabled()

        // Alipay takes precedence: when both options are enabled, payWay becomes ZFB and the bank
        // box is ticked.
        payWay = when {
            AppConfig.isAliPayEnabled() -> PayWay.ZFB_PAY_WAY.value
            AppConfig.isWxPayEnabled() -> PayWay.WEIXIN_PAY_WAY.value
            else -> NO_PAY_WAY
        }
        if (PayWay.ZFB_PAY_WAY.value == payWay) {
            binding.bankOption.cbPaySelect.isChecked = true
        } else if (PayWay.WEIXIN_PAY_WAY.value == payWay) {
            binding.walletOption.cbPaySelect.isChecked = true
        }
        binding.statusText.text =
            AppConfig.getConfig("order_paypage_content")

        // These must be read before loadOrderInfo, because both values go into the request; a
        // missing extra gives 0.
        goodsId = intent.getLongExtra("goodsId", 0)
        couponId = intent.getLongExtra("couponId", 0)

        loadOrderInfo(false)

        // Only a logged-out user gets PayResultObserver on the account data here.
        if (TextUtils.isEmpty(AccountHolder.account?.authToken ?: "")) {
            AppState.accountData.observe(this, PayResultObserver(this))
        }

        ReportUtil.reportShow("7", "61", hashMapOf("goodsId" to goodsId))

    }


    /**
     * Sends goodsId and couponId to checkOrder; PhoneChargeInfoConsumer gets isRefresh to tell a
     * first load (false from onCreate) from a reload.
     */
    fun loadOrderInfo(isRefresh: Boolean) {
        Logger.logInfo("leoFanOrder---->", "getOrderInfo isRefresh: $isRefresh")

        val request = ApiClient.api.checkOrder(
            hashMapOf(
                "goodsId" to goodsId,
                "couponId" to couponId
            )
        )
        request.context = this
        request.successListener = PhoneChargeInfoConsumer(this, isRefresh)
        request.errorListener = PhoneChargeErrorConsumer.INSTANCE
        request.execute()
    }
}
