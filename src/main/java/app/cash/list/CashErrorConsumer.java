/*
 * Shows the message of an ApiException as a toast through the application context. The shared
 * INSTANCE holds no state, so the one object can be reused by any subscriber.
 */
package app.cash.list;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class CashErrorConsumer implements Consumer<ApiException> {
    public static final CashErrorConsumer INSTANCE = new CashErrorConsumer();

    @Override
    public final void accept(ApiException p0) {
        ApiException e = (ApiException) p0;
        AppUtils.showToast(AppGlobals.application, e.getMsg());
    }
}
