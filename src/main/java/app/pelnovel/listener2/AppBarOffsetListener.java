/*
 * Fades the detail screen's header overlay and title in as the app bar collapses. AppBarLayout
 * calls onOffsetChanged on each scroll step, and the handler turns the offset into an alpha
 * through the activity's getBackGroundAlpha and applies it to views in the activity's binding,
 * which must already be assigned.
 */
package app.pelnovel.listener2;

import android.graphics.Color;

import com.google.android.material.appbar.AppBarLayout;
import com.belvitec.qjp.pelnovel.detail.PelnoVelDetailActivity;

import app.common.DensityUtils;
import app.ui.binding.PelnoVelDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final PelnoVelDetailActivity activity;

    public AppBarOffsetListener(PelnoVelDetailActivity pelnoVelDetailActivity) {
        this.activity = pelnoVelDetailActivity;
    }

    /**
     * verticalOffset is 0 with the bar fully expanded and goes negative as it collapses, so only
     * scrolling past 370dp counts. At 3x density, 370dp is 1110px: an offset of -1200 gives 90,
     * while -500 gives -610, which is clamped to 0.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        PelnoVelDetailActivity pelnoVelDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(pelnoVelDetailActivity, "this$0");
        // Distance scrolled beyond the first 370dp of the header
        int scrolledDistance = -verticalOffset - DensityUtils.dpToPx(370);
        float backGroundAlpha = pelnoVelDetailActivity.getBackGroundAlpha(scrolledDistance < 0 ? 0 : scrolledDistance);
        PelnoVelDetailBinding pelnoVelDetailBinding = pelnoVelDetailActivity.binding;
        if (pelnoVelDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pelnoVelDetailBinding.overlayView.setAlpha(backGroundAlpha);
        PelnoVelDetailBinding pelnoVelDetailBinding2 = pelnoVelDetailActivity.binding;
        if (pelnoVelDetailBinding2 != null) {
            // Any visible overlay gives the title an opaque dark colour; at zero alpha it gets
            // colour 0, which is fully transparent.
            pelnoVelDetailBinding2.titleText.setTextColor(backGroundAlpha > 0.0f ? Color.parseColor("#222222") : 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
