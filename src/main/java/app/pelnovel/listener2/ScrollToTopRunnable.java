/*
 * Scrolls the detail screen's app bar by 280dp through the activity's scrollAppBar when run.
 */
package app.pelnovel.listener2;

import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;

import app.common.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopRunnable implements Runnable {
    public final PelnoVelDetailActivity activity;

    public ScrollToTopRunnable(PelnoVelDetailActivity pelnoVelDetailActivity) {
        this.activity = pelnoVelDetailActivity;
    }

    @Override
    public final void run() {
        PelnoVelDetailActivity pelnoVelDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(pelnoVelDetailActivity, "this$0");
        // The distance is converted to pixels here, e.g. 840px at 3x density.
        pelnoVelDetailActivity.scrollAppBar(DensityUtils.dpToPx(280));
    }
}
