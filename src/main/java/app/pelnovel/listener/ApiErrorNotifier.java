/*
 * Shows the message of any ApiException it receives as a toast on the shared application context,
 * through one shared instance used as an RxJava consumer.
 */
package app.pelnovel.listener;

import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ApiErrorNotifier implements Consumer<ApiException> {
    public static final ApiErrorNotifier INSTANCE = new ApiErrorNotifier();

    @Override
    public final void accept(ApiException o) {
        ApiException apiException = (ApiException) o;
        AppUtils.showToast(AppGlobals.application, apiException.getMsg());
    }
}
