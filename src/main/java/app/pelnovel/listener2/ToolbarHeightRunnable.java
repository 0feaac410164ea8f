/*
 * Passes the toolbar's measured height to the activity when run; the binding must be assigned by
 * then, or it throws.
 */
package app.pelnovel.listener2;

import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;

import app.ui.binding.PelnoVelDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarHeightRunnable implements Runnable {
    public final PelnoVelDetailActivity activity;

    public ToolbarHeightRunnable(PelnoVelDetailActivity pelnoVelDetailActivity) {
        this.activity = pelnoVelDetailActivity;
    }

    /**
     * getMeasuredHeight is 0 until the toolbar has been measured, so this must run after a layout
     * pass to give a real height.
     */
    @Override
    public final void run() {
        PelnoVelDetailActivity pelnoVelDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(pelnoVelDetailActivity, "this$0");
        PelnoVelDetailBinding pelnoVelDetailBinding = pelnoVelDetailActivity.binding;
        if (pelnoVelDetailBinding != null) {
            pelnoVelDetailActivity.setToolbarHeight(pelnoVelDetailBinding.toolbar.getMeasuredHeight());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
