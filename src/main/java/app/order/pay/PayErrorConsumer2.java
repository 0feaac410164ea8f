/*
 * Stateless RxJava consumer that shows an API failure's message as a toast on the application
 * context.
 */
package app.order.pay;

import app.pelnovel.listener.AppGlobals;
import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.common.network.ApiException;

/*
* Function : show ApiException error message
* */
public final class PayErrorConsumer2 implements io.reactivex.rxjava3.functions.Consumer<ApiException> {

    /**
     * One shared instance is enough because the consumer stores nothing.
     */
    public static final PayErrorConsumer2 INSTANCE = new PayErrorConsumer2();

    @Override
    public final void accept(ApiException e) {
        AppUtils.showToast(AppGlobals.application, e.getMsg());
    }

}
