package app.order.pay;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

/**
 * Shared stateless instance that shows the API error message as a toast.
 */
public final class PrepayErrorConsumer implements j.a.o.d.e_2 {
    public static final PrepayErrorConsumer instance = new PrepayErrorConsumer();

    @Override
    public final void accept(Object object) {
        ApiException e = (ApiException)object;
        AppUtils.showToast(AppGlobals.context, e.getMsg());
    }
}
