/*
 * Shows an ApiException's message as a toast through the application context; its single static
 * instance has no state, so every request can share it.
 */
package app.account.balance;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

public final class HomeErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<ApiException> {
    public static final HomeErrorConsumer instance = new HomeErrorConsumer();

    @Override
    public final void accept(ApiException apiException) {
        AppUtils.showToast(AppGlobals.application, apiException.getMsg());
    }
}
