/*
 * Forwards a compound button's checked state to the PayWayItemView's pay-way selection listener.
 * The listener is read fresh on each change, so one set or cleared later still takes effect, and
 * nothing happens when none is set.
 */
package app.order.pay;

import android.widget.CompoundButton;

import com.belvitec.qjp.pelnovel.order.PayWayItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayWayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PayWayItemView view;

    public PayWayCheckedListener(PayWayItemView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Function1<Boolean, Unit> listener = this.view.getPayWaySelectChangedListener();
        if (listener != null) {
            listener.invoke(isChecked);
        }
    }
}
