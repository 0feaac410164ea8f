/*
 * Shows the message of a failed API call as a toast through the application context. A single
 * static instance is used as the error listener for pay order requests.
 */
package app.order.pay;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

public final class PayErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public static final PayErrorConsumer instance = new PayErrorConsumer();

    @Override
    public final void accept(Object object) {
        ApiException e = (ApiException)object;
        AppUtils.showToast(AppGlobals.application, e.getMsg());
    }
}
