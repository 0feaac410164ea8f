package app.order.pay;

import app.pelnovel.AppState;
import app.pay.WxPayHelper;

import com.belvitec.qjp.pelnovel.PayWay;
import com.belvitec.qjp.pelnovel.common.bean.OrderByCreateInfo;
import com.belvitec.qjp.pelnovel.order.PhoneChargeOrderPayActivity;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONException;

/**
 * Resets counters, stores the order id and sets paySource to 1, but stores no box id. ZFB pays
 * asynchronously with PhoneChargePayCallback and returns, while WEIXIN calls pay without a
 * callback.
 */
public final class PhoneChargeCreateConsumer implements Consumer<OrderByCreateInfo> {
    public final PhoneChargeOrderPayActivity activity;

    public PhoneChargeCreateConsumer(PhoneChargeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(OrderByCreateInfo info) throws JSONException {
        AppState.INSTANCE.resetCounters();
        AppState.orderId = info.getOrderId();
        AppState.paySource = 1;
        // A payWay matching neither value starts no payment.
        if (activity.payWay == PayWay.ZFB_PAY_WAY.getValue()) {
            new WxPayHelper(info.getAliOrderInfo(), new PhoneChargePayCallback(info, activity)).payAsync(activity);
            return;
        }

        if (activity.payWay == PayWay.WEIXIN_PAY_WAY.getValue()) {
            new WxPayHelper(info.getAliOrderInfo(), null).pay(activity);
        }
    }
}
