/*
 * Closes the balance cash screen when the bound view is clicked, by calling finish on the activity
 * it was built with.
 */
package app.cash.list;

import android.view.View;

import com.belvitec.qjp.pelnovel.cash.BalanceCashActivity;

public final class BalanceCashCloseListener implements View.OnClickListener {
    public final BalanceCashActivity activity;

    public BalanceCashCloseListener(BalanceCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        this.activity.finish();
    }
}
