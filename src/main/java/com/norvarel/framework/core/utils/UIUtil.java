/*
 * Adds press feedback to a view's background. On Lollipop and later it uses a ripple; on older
 * releases it uses a state list that overlays 15% black while the view is pressed. Only plain
 * color or bitmap backgrounds, or no background at all, are changed; other drawable types are left
 * alone.
 */
package com.norvarel.framework.core.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.view.View;

/**
 * 改变系统默认UI的一些工具
 */
public class UIUtil {

    /**
     * The alpha 0x26 is 38/255, about 15%, matching per15Black.
     */
    private static final ColorDrawable per15Drawable = new ColorDrawable(0x26000000);
    private static final ColorDrawable transDrawable = new ColorDrawable(0x00000000);

    private static final int per15Black = 0x26000000; // 黑色 15%
    /**
     * The alpha 0x4D is 77/255, about 30% black, used as the ripple color.
     */
    private static final int rippleMaskColor = 0x4D000000;

    /**
     * 遮罩15%黑色
     */
    public static void maskBackgroundBlack15(final View view) {
        Drawable background = view.getBackground();
        if (background == null) {
            // A missing background becomes fully transparent, so the ripple or the pressed overlay
            // still has a base layer.
            background = transDrawable;
        }

        if (!(background instanceof ColorDrawable) && !(background instanceof BitmapDrawable)) {
            return;
        }

        Drawable newDrawable = null;
        // Below API 21 newDrawable stays null, and the state-list fallback runs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            newDrawable = new RippleDrawable(ColorStateList.valueOf(rippleMaskColor), background, getRippleMask(rippleMaskColor));
        }

        if (newDrawable == null) {
            newDrawable = getStateDrawable(background);
        }

        view.setBackgroundDrawable(newDrawable);
    }

    private static Drawable getRippleMask(int color) {
        // Null radii and null insets make this a plain rectangle; a ripple mask uses only its
        // alpha, so the opaque alpha bounds the ripple to the view.
        RoundRectShape r = new RoundRectShape(null, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setAlpha(255);
        return shapeDrawable;
    }

    private static Drawable getStateDrawable(Drawable background) {
        LayerDrawable newBg = new LayerDrawable(new Drawable[]{background, per15Drawable});
        newBg.setLayerInset(0, 0, 0, 0, 0);
        newBg.setLayerInset(1, 0, 0, 0, 0);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // The pressed state must come before the empty catch-all state, because StateListDrawable
        // uses the first state that matches.
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, newBg);
        stateListDrawable.addState(new int[0], background);
        return stateListDrawable;
    }
}
