/*
 * Opens the task page with mode value 1 and "standard", using the fragment's context at click
 * time. It then reports the click with its own fixed event codes.
 */
package app.account.view;

import android.view.View;

import app.pelnovel.NavigationHelper;
import app.report.ReportUtil;

public final class ModeOneClickListener implements View.OnClickListener {
  public final MineFragment fragment;

    public ModeOneClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        MineFragment mineFragment = this.fragment;
        NavigationHelper.INSTANCE.openTask(mineFragment.getContext(), 1, "standard");
        ReportUtil.INSTANCE.reportClick("7", "36", null);
    }
}
