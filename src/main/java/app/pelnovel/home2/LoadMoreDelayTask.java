/*
 * Runs after the delay that LoadMoreStateObserver posts for state 0. If the gloat animation is
 * still pending, it slides the menu image back to translationX 0 over 500 ms. When the gift icon
 * view is showing, that view slides back as well.
 */
package app.pelnovel.home2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.belvitec.qjp.pelnovel.home.NewUserGiftGloatIconView;

public final class LoadMoreDelayTask implements Runnable {
    public final Home2Fragment fragment;

    @Override
    public final void run() {
        Home2Fragment home2Fragment = this.fragment;
        if (home2Fragment.getGloatAnimationPending()) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(home2Fragment.home2Binding.menuImage, "translationX", new float[]{0.0f});
            ofFloat.setDuration(500L);
            NewUserGiftGloatIconView newUserGiftGloatIconView = home2Fragment.home2Binding.giftIconView;
            ObjectAnimator objectAnimator = null;
            // The gift icon gets an animator only while it is showing, and only that animator
            // carries a HomeAnimationListener.
            if (newUserGiftGloatIconView.getShow()) {
                objectAnimator = ObjectAnimator.ofFloat(newUserGiftGloatIconView, "translationX", new float[]{0.0f});
                if (objectAnimator != null) {
                    objectAnimator.setDuration(500L);
                }
                if (objectAnimator != null) {
                    objectAnimator.addListener(new HomeAnimationListener(home2Fragment));
                }
            }
            AnimatorSet animatorSet = new AnimatorSet();
            // With no gift animator, the menu image animates alone; otherwise both animators start
            // together with the same 500 ms duration.
            if (objectAnimator == null) {
                animatorSet.play(ofFloat);
            } else {
                animatorSet.playTogether(ofFloat, objectAnimator);
            }
            animatorSet.start();
        }
    }

    public LoadMoreDelayTask(Home2Fragment home2Fragment) {
        this.fragment = home2Fragment;
    }
}
