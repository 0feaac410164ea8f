/*
 * Handles the created order returned by the pay request. It starts payment through WxPayHelper
 * with the signed order info, choosing the call by the activity's pay way, then reports the box
 * id, the order id and a pay flag.
 */
package app.order.pay;

import com.belvitec.qjp.pelnovel.PayWay;
import com.belvitec.qjp.pelnovel.common.bean.OrderByCreateInfo;
import com.belvitec.qjp.pelnovel.order.OrderPayActivity;

import app.pay.WxPayHelper;
import app.report.ReportUtil;

import kotlin.Pair;

import org.json.JSONException;

public final class OrderCreateConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final OrderPayActivity activity;

    @Override
    public final void accept(Object object) throws JSONException {
        OrderByCreateInfo info = (OrderByCreateInfo)object;
        // For the ZFB pay way the helper pays asynchronously and reports back through
        // OrderPayResultCallback. For the WEIXIN pay way it calls pay() with no callback, and any
        // other value starts no payment but is still reported.
        if (this.activity.payWay == PayWay.ZFB_PAY_WAY.getValue()) {
            new WxPayHelper(info != null ? info.getSignOderInfo() : null, new OrderPayResultCallback(this.activity)).payAsync(this.activity);
        } else if (this.activity.payWay == PayWay.WEIXIN_PAY_WAY.getValue()) {
            new WxPayHelper(info == null ? null : info.getSignOderInfo(), null).pay(this.activity);
        }
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("BoxId", OrderPayActivity.Companion.getBoxId());
        pairs[1] = new Pair<>("OrderId", OrderPayActivity.orderId);
        // The pay flag is 0 for the ZFB pay way and 1 for every other value.
        Integer pay = this.activity.payWay != PayWay.ZFB_PAY_WAY.getValue() ? 1 : 0;
        pairs[2] = new Pair<>("pay", pay);
        ReportUtil.INSTANCE.report("13", "99", kotlin.collections.MapsKt.hashMapOf(pairs));
    }

    public OrderCreateConsumer(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }
}
