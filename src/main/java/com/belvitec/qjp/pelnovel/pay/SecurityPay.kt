/*
 * Runs a payment for one order string through the Alipay SDK's PayTask and reports the outcome to
 * a PayResultCallback. payV2 makes the blocking SDK call on a new thread, then posts the result
 * map to a handler on the main looper, so the callback runs on the main thread. The handler checks
 * the status and calls onResult with true, or with false and the memo.
 */
package com.belvitec.qjp.pelnovel.pay

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.alipay.sdk.app.PayTask
import com.belvitec.qjp.pelnovel.common.util.Logger

class SecurityPay(
    private var orderInfo: String,
    private var resultCallback: PayResultCallback? = null
) {

    /**
     * Tags the message so the handler can pick out payment results; it ignores any other message.
     */
    private val SDK_PAY_FLAG = 1

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult =
                        PayResult(msg.obj as HashMap<String, String>)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo: String = payResult.getResult() // 同步返回需要验证的信息
                    val resultStatus: String = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // Success passes no message, so the callback's empty default applies.
                        resultCallback?.onResult(true)
                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        resultCallback?.onResult(false, payResult.memo)
                    }
                }
                else -> {}
            }
        }

    }

    fun payV2(activity: AppCompatActivity) {
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            Logger.i("jackPay---->","orderInfo:{$orderInfo}")
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            Logger.i("jackPay---->","result:$result")
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Builds a separate PayTask only to read the SDK version, on the calling thread.
     */
    fun showSdkVersion(activity: AppCompatActivity):String {
        val payTask = PayTask(activity)
        val version = payTask.getVersion()
        return version
    }
}
