/*
 * Starts payment from OrderPayActivity. It checks that a payment option box is ticked and that a
 * pay way is set, then builds a createPayOrder request for the current order id. Success goes to
 * OrderCreateConsumer, which launches the payment, and errors go to the shared PayErrorConsumer.
 */
package app.order.pay;

import android.view.View;

import app.config.network.ApiClient;
import app.config.network.RequestCallbackHolder;
import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.order.OrderPayActivity;

public final class PayClickListener implements View.OnClickListener {
    public final OrderPayActivity activity;

    @Override
    public final void onClick(View view) {
        // If neither the bank option nor the wallet option is ticked, a toast is shown and no
        // request is made.
        if (!this.activity.binding.bankOption.getCbPaySelect().isChecked()
                && !this.activity.binding.walletOption.getCbPaySelect().isChecked()) {
            AppUtils.showToast(AppGlobals.application, "\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
            return;
        }
        int payWay = this.activity.payWay;
        // A pay way of 0 is handled like no selection and ends at the same toast.
        if (payWay != 0) {
            RequestCallbackHolder request = ApiClient.api.createPayOrder(OrderPayActivity.orderId, payWay);
            // The activity is the context, and all callbacks are set before execute().
            request.context = this.activity;
            request.successListener = new OrderCreateConsumer(this.activity);
            request.errorListener = PayErrorConsumer.instance;
            request.execute();
            return;
        }
        AppUtils.showToast(AppGlobals.application, "\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
    }

    public PayClickListener(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }
}
