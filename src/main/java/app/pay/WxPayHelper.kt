/*
 * Starts a WeChat payment from a JSON order string and passes payment results to a
 * PayResultListener on the main thread. pay reads the order fields from orderInfo, copies them
 * into a PayReq and sends it through an IWXAPI. payAsync instead hands this helper and the
 * activity to a PayRunnable on a new thread. handler turns a what=1 message carrying a string map
 * into one onResult call. orderInfo must be set before pay runs, or the !! throws.
 */
package app.pay

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.common.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

class WxPayHelper(var orderInfo: String? = null, var resultListener: PayResultListener? = null) {
    @SuppressLint("HandlerLeak")
    val handler = object : Handler(Looper.getMainLooper()) {
        // Ignores every message whose what is not 1. For what=1, obj must be a HashMap<String,
        // String> or the cast throws, and every key it scans must map to a non-null value.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = msg.obj as HashMap<String, String>
                    var resultStatus = ""
                    var memo = ""
                    for (key in payResult.keys) {
                        when {
                            TextUtils.equals(key, "resultStatus") -> resultStatus = payResult[key]!!
                            TextUtils.equals(key, "result") -> payResult[key]!!
                            TextUtils.equals(key, "memo") -> memo = payResult[key]!!
                        }
                    }

                    // Only a resultStatus of exactly "9000" counts as success, and success carries
                    // an empty message. Any other status, including a missing one that leaves "",
                    // reports false with memo, which is "" if absent.
                    if (TextUtils.equals(resultStatus, "9000"))
                        resultListener?.onResult(true, "")
                    else
                        resultListener?.onResult(false, memo)
                }
            }
        }
    }

    fun pay(context: Context) {
        // optString yields "" for any missing field, so an incomplete order still builds and sends
        // a PayReq. Text that is not a JSON object throws JSONException here.
        val obj = JSONObject(orderInfo!!)
        val appId = obj.optString("appId")
        val nonceStr = obj.optString("nonceStr")
        val packageValue = obj.optString("packageValue")
        val partnerId = obj.optString("partnerId")
        val prepayId = obj.optString("prepayId")
        val sign = obj.optString("sign")
        val timeStamp = obj.optString("timeStamp")

        Logger.logInfo("devPay------>", "orderInfo:{appId:" + appId + ",nonceStr:" + nonceStr + ",packageValue:" + packageValue + ",partnerId:" + partnerId + ",prepayId:" + prepayId + ",sign:" + sign + ",timeStamp:" + timeStamp)

        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true)
        val request = PayReq()
        request.appId = appId
        request.partnerId = partnerId
        request.prepayId = prepayId
        request.packageValue = packageValue
        request.nonceStr = nonceStr
        request.timeStamp = timeStamp
        request.sign = sign
        api.sendReq(request)
    }

    /**
     * Returns at once; the thread's work and any result reach the caller only through PayRunnable.
     */
    fun payAsync(activity: AppCompatActivity) {
        val payRunnable = PayRunnable(activity, this)
        Thread(payRunnable).start()
    }
}
