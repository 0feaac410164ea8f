/*
 * Shows an ApiException's message as a toast through the application context. The typed Consumer
 * needs no cast, and the stateless INSTANCE can be shared.
 */
package app.dialog;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class PopupErrorConsumer implements Consumer<ApiException> {
    public static final PopupErrorConsumer INSTANCE = new PopupErrorConsumer();

    @Override
    public final void accept(ApiException e) {
        AppUtils.showToast(AppGlobals.application, e.getMsg());
    }
}
