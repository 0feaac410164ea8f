/*
 * Opens the warehouse screen from the MineFragment with argument 1 and tag "standard", then sends
 * a report event for the click.
 */
package app.account.view;

import android.view.View;

import app.pelnovel.NavigationHelper;
import app.report.ReportUtil;

public final class StandardClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    @Override
    public final void onClick(View view) {
        // The fragment's context is passed through as is, even when it is null.
        NavigationHelper.INSTANCE.openWarehouse(this.fragment.getContext(), 1, "standard");
        ReportUtil.INSTANCE.report("7", "27", null);
    }

    public StandardClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }
}
