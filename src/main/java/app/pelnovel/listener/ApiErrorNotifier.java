package app.pelnovel.listener;

import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import j.a.o.d.e_2;

public final class ApiErrorNotifier implements e_2 {
    public static final ApiErrorNotifier INSTANCE = new ApiErrorNotifier();

    @Override
    public final void accept(Object o) {
        ApiException apiException = (ApiException) o;
        AppConfig appConfig = AppConfig.INSTANCE;
        // Relies on AppGlobals.application being set before any error is delivered; it is the only
        // context used.
        AppUtils.showToast(AppGlobals.application, apiException.getMsg());
    }
}
