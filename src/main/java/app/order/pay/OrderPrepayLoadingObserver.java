/*
 * Reacts to each change of the observed value by calling the activity's loadOrderInfo with true;
 * the emitted value itself is never read.
 */
package app.order.pay;

import androidx.lifecycle.Observer;

import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity;

public final class OrderPrepayLoadingObserver implements Observer<Object> {
    public final OrderPrepayActivity activity;

    public OrderPrepayLoadingObserver(OrderPrepayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        activity.loadOrderInfo(true);
    }
}
