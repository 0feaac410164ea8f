/*
 * Closes OrderPrepayActivity by calling finish() when the attached view is clicked, without going
 * through onBackPressed.
 */
package app.order.pay;

import android.view.View;

import com.belvitec.qjp.pelnovel.order.OrderPrepayActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final OrderPrepayActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public CloseClickListener(OrderPrepayActivity orderPrepayActivity) {
        this.activity = orderPrepayActivity;
    }
}
