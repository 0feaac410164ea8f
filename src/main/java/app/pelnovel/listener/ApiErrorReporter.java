/*
 * Turns each received ApiException into a toast of its message on the shared application context;
 * the single INSTANCE can be passed wherever a consumer is needed.
 */
package app.pelnovel.listener;

import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ApiErrorReporter implements Consumer<ApiException> {
    public static final ApiErrorReporter INSTANCE = new ApiErrorReporter();

    @Override
    public final void accept(ApiException o) {
        ApiException apiException = (ApiException) o;
        AppUtils.showToast(AppGlobals.application, apiException.getMsg());
    }
}
