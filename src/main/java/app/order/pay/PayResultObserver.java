/*
 * Reloads the pay activity's order details whenever the observed LiveData emits; the emitted value
 * is ignored, so a change of any type triggers the reload.
 */
package app.order.pay;

import com.belvitec.qjp.pelnovel.order.PhoneChargeOrderPayActivity;

/*
* Function : observer for pay got result
* */
public final class PayResultObserver implements androidx.lifecycle.Observer {

    public final PhoneChargeOrderPayActivity activity;

    public PayResultObserver(PhoneChargeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        PhoneChargeOrderPayActivity activity = this.activity;
        activity.loadOrderInfo(true);
    }

}
