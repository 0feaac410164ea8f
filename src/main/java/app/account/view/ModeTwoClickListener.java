/*
 * Opens the warehouse page with mode value 2 and "standard" through the fragment's context, then
 * reports the click. ModeTwoAltClickListener opens the task page with the same value.
 */
package app.account.view;

import android.view.View;

import app.pelnovel.NavigationHelper;
import app.report.ReportUtil;

public final class ModeTwoClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public ModeTwoClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        MineFragment mineFragment = this.fragment;
        NavigationHelper.INSTANCE.openWarehouse(mineFragment.getContext(), 2, "standard");
        ReportUtil.INSTANCE.reportClick("7", "28", null);
    }
}
