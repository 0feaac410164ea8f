/*
 * Shows an ApiException's message as a toast. Because it takes a raw Object and casts it, a value
 * of any other type throws ClassCastException. The shared INSTANCE holds no state.
 */
package app.dialog;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

import io.reactivex.rxjava3.functions.Consumer;

public final class CouponErrorConsumer implements Consumer {
    public static final CouponErrorConsumer INSTANCE = new CouponErrorConsumer();

    @Override
    public final void accept(Object value) {
        ApiException e = (ApiException) value;
        AppUtils.showToast(AppGlobals.application, e.getMsg());
    }
}
