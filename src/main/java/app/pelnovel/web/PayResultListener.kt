/*
 * Runs when the pay info for an H5 order arrives. It builds one WxPayHelper from the order's
 * Alipay order info and a PayResultNotifier, then starts the payment that matches the entity's pay
 * type.
 */
package app.pelnovel.web

import app.pay.WxPayHelper
import com.belvitec.jsnative.widget.IWebViewProxy
import com.belvitec.qjp.pelnovel.PayWay
import com.belvitec.qjp.pelnovel.base.BaseWebActivity
import com.belvitec.qjp.pelnovel.common.bean.OrderByCreateInfo
import com.belvitec.qjp.pelnovel.h5.bean.PayEntity
import io.reactivex.rxjava3.functions.Consumer

/** Pay info of an H5 order arrived: pays by its pay way; Alipay's result goes to [PayResultNotifier], WeChat's to WXCallbackActivity. */
internal class PayResultListener(
    private val payEntity: PayEntity,
    private val activity: BaseWebActivity,
    private val webProxy: IWebViewProxy?,
    private val callbackId: String?,
    private val callbackName: String?
) : Consumer<OrderByCreateInfo> {

    override fun accept(info: OrderByCreateInfo) {
        // The same helper is built for both pay ways, with the notifier as its result receiver.
        val helper = WxPayHelper(info.aliOrderInfo, PayResultNotifier(webProxy, callbackId, callbackName, activity, payEntity))
        // Alipay uses payAsync and WeChat uses pay. Any other payType starts nothing, and this
        // listener sends the page no answer.
        if (payEntity.payType == PayWay.ZFB_PAY_WAY.value) helper.payAsync(activity)
        else if (payEntity.payType == PayWay.WEIXIN_PAY_WAY.value) helper.pay(activity)
    }
}
