/*
 * Shared error handler for loginByWx. It shows the server's message in a toast on the application
 * context and reports a click with state 1, the same steps as LoginErrorConsumer.
 */
package app.account.view;

import app.pelnovel.listener.AppGlobals;
import app.report.ReportUtil;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;
import com.belvitec.qjp.pelnovel.me.LoginWxActivity;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Pair;

public final class WxLoginErrorConsumer implements Consumer<ApiException> {
    public static final WxLoginErrorConsumer instance = new WxLoginErrorConsumer();

    @Override
    public final void accept(ApiException apiException) {
        AppUtils.showToast(AppGlobals.application, apiException.getMsg());
        ReportUtil.INSTANCE.reportClick("7", "38", kotlin.collections.MapsKt.hashMapOf(new Pair<>("state", 1)));
    }
}
