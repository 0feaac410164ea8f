/*
 * Routes a click on the attached view to OrderPayActivity.onBackPressed, so the button acts the
 * same as the system back key.
 */
package app.order.pay;

import android.view.View;

import com.belvitec.qjp.pelnovel.order.OrderPayActivity;

public final class BackClickListener implements View.OnClickListener {
    public final OrderPayActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }
}
