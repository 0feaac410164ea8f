/*
 * Runs the drop-in animation for an image popup's third image. The image moves along Y,
 * accelerating over one second, from one screen height above down to the translation it had when
 * the run started. A RotateAnimatorListener bound to the same dialog is attached, so follow-up
 * behaviour is driven from the animator's events.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;

import app.pelnovel.listener.AppGlobals;
import app.ui.binding.PelnoVelImageBinding;

import me.jessyan.autosize.utils.ScreenUtils;

public final class OverlayAnimRunnable implements Runnable {
    public final ImagePopupDialog owner;

    public OverlayAnimRunnable(ImagePopupDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ImagePopupDialog owner = this.owner;
        // Index 1 of the screen size array is the height.
        float screenH = ScreenUtils.getScreenSize(AppGlobals.application)[1];
        PelnoVelImageBinding binding = owner.binding;
        // Reading the current translation first makes the animation end where the layout placed
        // the image: on a 1920-pixel screen it runs from -1920 to 0.
        float curTranslationY = binding.thirdImage.getTranslationY();
        // Drop the image in from above the screen to its current position
        ObjectAnimator animator = ObjectAnimator.ofFloat(owner.binding.thirdImage, "translationY", new float[]{-screenH, curTranslationY});
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(1000L);
        animator.addListener(new RotateAnimatorListener(owner));
        animator.start();
    }
}
