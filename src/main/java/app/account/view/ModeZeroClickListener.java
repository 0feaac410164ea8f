/*
 * Opens the task page with mode value 0 and "standard", using the fragment's context at click
 * time. It then reports the click with its own fixed event codes.
 */
package app.account.view;

import android.view.View;

import app.pelnovel.NavigationHelper;
import app.report.ReportUtil;

public final class ModeZeroClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public ModeZeroClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        MineFragment mineFragment = this.fragment;
        NavigationHelper.INSTANCE.openTask(mineFragment.getContext(), 0, "standard");
        ReportUtil.INSTANCE.reportClick("7", "35", null);
    }
}
