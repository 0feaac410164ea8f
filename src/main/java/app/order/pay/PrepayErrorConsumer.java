/*
 * Typed error handler that shows an ApiException's message as a toast through the application
 * context. A static instance is exposed so that callers can reuse it.
 */
package app.order.pay;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

public final class PrepayErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<ApiException> {
    public static final PrepayErrorConsumer instance = new PrepayErrorConsumer();

    @Override
    public final void accept(ApiException e) {
        AppUtils.showToast(AppGlobals.application, e.getMsg());
    }
}
