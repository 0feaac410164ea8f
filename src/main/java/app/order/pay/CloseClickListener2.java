/*
 * Finishes the phone charge order pay activity held at construction whenever the view this
 * listener is attached to is clicked, which closes that screen.
 */
package app.order.pay;

import android.app.Activity;
import android.view.View;

import com.belvitec.qjp.pelnovel.order.PhoneChargeOrderPayActivity;

public final class CloseClickListener2 implements View.OnClickListener {

    public final PhoneChargeOrderPayActivity activity;

    public CloseClickListener2(PhoneChargeOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }

}
