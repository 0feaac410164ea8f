/*
 * Handles a newly created prepay order. It resets the shared AppState counters, then records the
 * order id, the activity's box id and paySource 1, and starts payment according to the activity's
 * payType. ZFB_PAY_WAY pays asynchronously with an OrderPrepayResultCallback holding the order
 * info and activity. WEIXIN_PAY_WAY calls pay with no callback, and any other payType starts no
 * payment.
 */
package app.order.pay;

import app.pelnovel.AppState;
import app.pay.WxPayHelper;

import com.belvitec.qjp.pelnovel.PayWay;
import com.belvitec.qjp.pelnovel.common.bean.OrderByCreateInfo;
import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONException;

public final class OrderPrepayCreateConsumer implements Consumer<OrderByCreateInfo> {
    public final OrderPrepayActivity activity;

    public OrderPrepayCreateConsumer(OrderPrepayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(OrderByCreateInfo info) throws JSONException {
        // Counters are reset before the new order and box ids are stored, and paySource restarts
        // at 1.
        AppState.INSTANCE.resetCounters();
        AppState.orderId = info.getOrderId();
        AppState.boxId = activity.getBoxID();
        AppState.paySource = 1;
        if (activity.payType == PayWay.ZFB_PAY_WAY.getValue()) {
            new WxPayHelper(info.getAliOrderInfo(), new OrderPrepayResultCallback(info, activity)).payAsync(activity);
            return;
        }

        if (activity.payType == PayWay.WEIXIN_PAY_WAY.getValue()) {
            new WxPayHelper(info.getAliOrderInfo(), null).pay(activity);
        }
    }
}
