/*
 * Displays the message of each ApiException passed to it as a toast on the shared application
 * context, using one reusable INSTANCE as an RxJava consumer.
 */
package app.pelnovel.listener;

import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class ApiErrorToast implements Consumer<ApiException> {
    public static final ApiErrorToast INSTANCE = new ApiErrorToast();

    @Override
    public final void accept(ApiException o) {
        ApiException apiException = (ApiException) o;
        AppUtils.showToast(AppGlobals.application, apiException.getMsg());
    }
}
