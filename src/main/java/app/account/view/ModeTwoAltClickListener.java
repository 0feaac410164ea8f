/*
 * Opens the task page with mode value 2 and "standard" from the fragment's context, then reports
 * the click. ModeTwoClickListener uses the same value but opens the warehouse page.
 */
package app.account.view;

import android.view.View;

import app.pelnovel.NavigationHelper;
import app.report.ReportUtil;

public final class ModeTwoAltClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public ModeTwoAltClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        MineFragment mineFragment = this.fragment;
        NavigationHelper.INSTANCE.openTask(mineFragment.getContext(), 2, "standard");
        ReportUtil.INSTANCE.reportClick("7", "37", null);
    }
}
