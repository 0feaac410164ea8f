/*
 * Turns a failed request into a toast of the ApiException's message, shown through the application
 * context rather than an activity; the stateless static instance is shared by all callers.
 */
package app.account.balance;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

public final class GoodsInPelnoVelErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<ApiException> {
    public static final GoodsInPelnoVelErrorConsumer instance = new GoodsInPelnoVelErrorConsumer();

    @Override
    public final void accept(ApiException apiException) {
        AppUtils.showToast(AppGlobals.application, apiException.getMsg());
    }
}
