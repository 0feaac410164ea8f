/*
 * Restarts a looping pulse on the button's start image: any set the button still holds is
 * cancelled, X and Y scale animators from 0.9 to 1.0 run together, and the new set is saved back
 * on the button and handed to an attach-state listener.
 */
package b.b.a.a.pelnovel.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.common.AnimatorAttachListener;

import com.belvitec.qjp.pelnovel.widget.box.PelnoVelOpenButtonView;

public final class StartAnimationRunnable implements Runnable {

    public StartAnimationRunnable(PelnoVelOpenButtonView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Cancelling first keeps two sets from driving the same scale properties at once.
        AnimatorSet oldAnimatorSet = view.getAnimatorSet();
        if (oldAnimatorSet != null) {
            oldAnimatorSet.cancel();
        }
        view.setAnimatorSet(null);
        View startImageView = view.getStartImageView();
        startImageView.clearAnimation();
        // 无限往返的缩放动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(startImageView, View.SCALE_X, new float[]{0.9F, 1.0F});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(startImageView, View.SCALE_Y, new float[]{0.9F, 1.0F});
        // -1 is ValueAnimator.INFINITE, so neither animator ends by itself.
        scaleXAnimator.setRepeatCount(-1);
        scaleYAnimator.setRepeatCount(-1);
        // 2 is ValueAnimator.REVERSE; with the set's 1200 ms duration, each leg, 0.9 to 1.0 and
        // back again, takes 1200 ms.
        scaleXAnimator.setRepeatMode(2);
        scaleYAnimator.setRepeatMode(2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(1200L);
        animatorSet.start();
        startImageView.addOnAttachStateChangeListener(new AnimatorAttachListener(animatorSet, false, startImageView, false, scaleXAnimator, scaleYAnimator, 1200L));
        view.setAnimatorSet(animatorSet);
    }

    public final PelnoVelOpenButtonView view;
}
