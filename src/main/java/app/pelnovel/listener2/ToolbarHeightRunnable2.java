/*
 * Runnable that passes the toolbar's measured height to the activity's setToolbarHeight. A view's
 * measured height stays 0 until it has been measured, so this must run after layout.
 */
package app.pelnovel.listener2;

import app.ui.binding.BoxDetailBinding;

import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity;

public final class ToolbarHeightRunnable2 implements Runnable {
    public final OpenPelnoVelActivity activity;

    public ToolbarHeightRunnable2(OpenPelnoVelActivity openPelnoVelActivity) {
        this.activity = openPelnoVelActivity;
    }

    @Override
    public final void run() {
        OpenPelnoVelActivity openPelnoVelActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openPelnoVelActivity, "this$0");
        // If the binding has not been set yet, this throws rather than passing a height.
        BoxDetailBinding boxDetailBinding = openPelnoVelActivity.binding;
        if (boxDetailBinding != null) {
            openPelnoVelActivity.setToolbarHeight(boxDetailBinding.toolbar.getMeasuredHeight());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
