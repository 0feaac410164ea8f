package app.pelnovel.listener;

import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import j.a.o.d.e_2;

public final class ApiErrorReporter implements e_2 {
    public static final ApiErrorReporter INSTANCE = new ApiErrorReporter();

    @Override
    public final void accept(Object o) {
        ApiException apiException = (ApiException) o;
        AppConfig appConfig = AppConfig.INSTANCE;
        // Needs AppGlobals.application assigned beforehand, because the toast takes its context
        // from there.
        AppUtils.showToast(AppGlobals.application, apiException.getMsg());
    }
}
