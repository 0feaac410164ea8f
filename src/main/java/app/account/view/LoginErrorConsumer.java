/*
 * Shared error handler for SMS login. It shows the server's message from the exception in a toast
 * and then reports a click event with state 1. It uses the application context, so it needs no
 * reference to the login screen.
 */
package app.account.view;

import app.pelnovel.listener.AppGlobals;
import app.report.ReportUtil;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Pair;

public final class LoginErrorConsumer implements Consumer<ApiException> {
    public static final LoginErrorConsumer instance = new LoginErrorConsumer();

    @Override
    public final void accept(ApiException apiException) {
        AppUtils.showToast(AppGlobals.application, apiException.getMsg());
        ReportUtil.INSTANCE.reportClick("7", "38", kotlin.collections.MapsKt.hashMapOf(new Pair<>("state", 1)));
    }
}
