/*
 * Shows an ApiException's message as a toast on the application context; the shared INSTANCE holds
 * no state, so it can be reused by any subscription.
 */
package app.order.pay;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class PhoneChargeErrorConsumer implements Consumer<ApiException> {
    public static final PhoneChargeErrorConsumer INSTANCE;

    static {
        INSTANCE = new PhoneChargeErrorConsumer();
    }

    @Override
    public final void accept(ApiException e) {
        AppUtils.showToast(AppGlobals.application, e.getMsg());
    }
}
