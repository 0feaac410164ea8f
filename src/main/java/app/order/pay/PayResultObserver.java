package app.order.pay;

import com.belvitec.qjp.pelnovel.order.PhoneChargeOrderPayActivity;

/*
* Function : observer for pay got result
* */
public final class PayResultObserver implements h.p.r {

    public final PhoneChargeOrderPayActivity activity;

    public PayResultObserver(PhoneChargeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        PhoneChargeOrderPayActivity activity = this.activity;
        activity.loadOrderInfo(true);
    }

}
