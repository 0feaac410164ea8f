/*
 * Shows an order payment confirmation screen. onCreate reads the amount, order id, source, box id
 * and countdown from the launching intent, shows only the pay options AppConfig enables, and
 * preselects one. The two PayWayItemView options keep each other exclusive through their selection
 * callbacks, which also set payWay. A countdown starts with the screen and is stopped in
 * onDestroy, and a back press may be intercepted by a coupon dialog.
 */
package com.belvitec.qjp.pelnovel.order

import android.os.Bundle
import android.view.View

import app.pelnovel.listener.AppConfig
import app.report.ReportUtil
import app.dialog.NewUserCouponDialog2
import app.order.pay.BackClickListener
import app.order.pay.CountDownFinishListener
import app.order.pay.OrderPayCancelListener
import app.order.pay.PayClickListener
import app.ui.binding.PayConfirmBinding

import app.common2.Helpers

import com.brinotia.innotechpush.R
import com.belvitec.qjp.pelnovel.PayWay
import com.belvitec.qjp.pelnovel.base.BaseActivity

import java.math.RoundingMode

import kotlin.properties.Delegates

class OrderPayActivity : BaseActivity(){
    lateinit var binding: PayConfirmBinding
    /**
     * Holds a PayWay value; onCreate replaces it, and each option callback sets it when that
     * option is checked.
     */
    @JvmField var payWay = PayWay.ZFB_PAY_WAY.value

    /**
     * 页面来源, 为1时拦截返回键并弹窗
     */
    private var fromSource = 1

    companion object{
        /**
         * Kept in the companion, so values set in onCreate are shared by every instance and
         * outlive the activity.
         */
        @JvmField var orderId=0
        /**
         * Reading boxId before onCreate assigns it throws IllegalStateException, as
         * Delegates.notNull requires.
         */
        var boxId: Int by Delegates.notNull()
    }

    override fun onBackPressed() {
        ReportUtil.reportClick("13", "74", null)
        // Source 1 is also the default when the intent has no from_key; it opens the coupon dialog
        // and returns without finishing.
        if (fromSource == 1) {
            val dialog = NewUserCouponDialog2(this)
            dialog.dismissTask = OrderPayCancelListener(dialog,this)
            dialog.show()
            ReportUtil.reportShow("13", "75", null)
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=PayConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(R.color.white)
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        binding.payLayout.setOnClickListener(PayClickListener(this))
        // Checking this option selects ZFB_PAY_WAY and unchecks the wallet option; unchecking it
        // leaves payWay unchanged.
        binding.bankOption.payWaySelectChangedListener = {select->
            if(select){
                payWay = PayWay.ZFB_PAY_WAY.value
                binding.walletOption.cbPaySelect.isChecked = !select
            }
        }

        binding.walletOption.payWaySelectChangedListener = {select->
            if(select){
                payWay = PayWay.WEIXIN_PAY_WAY.value
                binding.bankOption.cbPaySelect.isChecked = !select
            }
        }

        binding.titleText.text = AppConfig.getConfig("order_paypage_content")
        val amount = intent.getIntExtra("pay_amount_key",0)
        orderId = intent.getIntExtra("order_id_key",0)
        fromSource = intent.getIntExtra("from_key",1)
        boxId = intent.getIntExtra("boxId",-1)
        payWay = intent.getIntExtra("pay_way_key",payWay)

        binding.walletOption.visibility = if(AppConfig.isWxPayEnabled()) View.VISIBLE else{
            View.GONE
        }
        binding.bankOption.visibility = if(AppConfig.isAliPayEnabled()) View.VISIBLE else {
            View.GONE
        }
        //先选支付宝，再选微信
        payWay = if(AppConfig.isAliPayEnabled()) PayWay.ZFB_PAY_WAY.value else if(AppConfig.isWxPayEnabled()) PayWay.WEIXIN_PAY_WAY.value else 0x00

        val countDownMillis = intent.getIntExtra("order_count_down",0)
        if(payWay == PayWay.ZFB_PAY_WAY.value){
            binding.bankOption.cbPaySelect.isChecked = true
        }else

        if(payWay == PayWay.WEIXIN_PAY_WAY.value){
            binding.walletOption.cbPaySelect.isChecked = true
        }

        // Amount is in hundredths: 2000 gets scale 0 and shows no decimals, while 1999 gets scale
        // 2 and divides to 19.99.
        val scale = if(amount%100==0) 0 else 2
        //向下取值, 1.041 = 1.04
        val amountFormat = Helpers.formatNumber(Helpers.createNumberFormat(scale, scale ),
            RoundingMode.FLOOR, false, amount*1.0/100)

        binding.priceText.text = amountFormat
        // Zero or missing falls back to 30 minutes (1800 s); otherwise integer division drops
        // partial seconds, so 90500 ms gives 90 s.
        val countdownSeconds = if(countDownMillis==0) 30*60L else countDownMillis/1000L

        binding.countdownText.setRemainTime(countdownSeconds, "剩余%s")
        binding.countdownText.start()
        binding.countdownText.mListener = CountDownFinishListener(this)
        ReportUtil.reportShow("13", "98", hashMapOf("BoxId" to boxId))
    }

    override fun onDestroy() {
        // Remaining time is zeroed and the timer cancelled before super, so the countdown stops
        // ticking for a destroyed screen.
        binding.countdownText.remainTime = 0L
        binding.countdownText.countDownTimer?.cancel()
        super.onDestroy()
    }
}
