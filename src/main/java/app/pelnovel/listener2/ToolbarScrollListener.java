/*
 * Scroll listener for the open-box screen. It sets the divider's opacity from the activity's
 * scroll-based alpha, and it switches the navigation icon and title from white to dark as soon as
 * that alpha is above zero.
 */
package app.pelnovel.listener2;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.ui.binding.BoxDetailBinding;

import com.belvitec.qjp.pelnovel.detail.OpenPelnoVelActivity;

public final class ToolbarScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final OpenPelnoVelActivity activity;

    public ToolbarScrollListener(OpenPelnoVelActivity openPelnoVelActivity) {
        this.activity = openPelnoVelActivity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        OpenPelnoVelActivity openPelnoVelActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(openPelnoVelActivity, "this$0");
        // Only the vertical offset feeds the alpha; horizontal scrolling is ignored.
        float backGroundAlpha = openPelnoVelActivity.getBackGroundAlpha(scrollY);
        BoxDetailBinding boxDetailBinding = openPelnoVelActivity.binding;
        // -1 is the color int for opaque white and is the title color while alpha is 0.
        int titleColor = -1;
        if (boxDetailBinding != null) {
            boxDetailBinding.dividerView.setAlpha(backGroundAlpha);
            BoxDetailBinding boxDetailBinding2 = openPelnoVelActivity.binding;
            if (boxDetailBinding2 != null) {
                // The switch is a hard step, not a fade. An alpha of 0.01 already gives the black
                // icon (-16777216) while the divider is almost invisible.
                boxDetailBinding2.toolbar.setNavigationIconTint(backGroundAlpha > 0.0f ? -16777216 : -1);
                BoxDetailBinding boxDetailBinding3 = openPelnoVelActivity.binding;
                if (boxDetailBinding3 != null) {
                    TextView textView = boxDetailBinding3.titleText;
                    if (backGroundAlpha > 0.0f) {
                        titleColor = Color.parseColor("#222222");
                    }
                    textView.setTextColor(titleColor);
                    // The return skips the throws below. Each missing binding read falls through
                    // to its own throw.
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
