/*
 * Loads the progress_round animation, sets a linear interpolator so it runs at a constant rate,
 * and starts it on the dialog's loading image. LoadingDialog.show() posts this so it runs after
 * the dialog is displayed.
 */
package app.ui.loading;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.belvitec.qjp.pelnovel.common.R;

public final class LoadingAnimationStarter implements Runnable {
    public final LoadingDialog dialog;

    public LoadingAnimationStarter(final LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    @Override
    public final void run() {
        final LoadingDialog loadingDialog = this.dialog;
        Animation animation = AnimationUtils.loadAnimation(loadingDialog.context, R.anim.progress_round);
        animation.setInterpolator(new LinearInterpolator());
        loadingDialog.loadingImage.startAnimation(animation);
    }
}
