package app.pelnovel.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.common.ScaledImageTarget;
import b.f.a.b_2;

import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData;

import java.util.concurrent.Executor;

/**
 * Loads the box and goods previews into imageOne and imageFour. Then it either hides imageTwo or
 * pulses fingerImageView.
 */
public final class HomeBoxPreviewRunnable implements Runnable {
    public final PelnoVelGoodsFragment fragment;
    public final GoodsInPelnoVelData box;

    public HomeBoxPreviewRunnable(final PelnoVelGoodsFragment fragment, final GoodsInPelnoVelData box) {
        this.fragment = fragment;
        this.box = box;
    }

    @Override
    public final void run() {
        PelnoVelGoodsFragment pelnoVelGoodsFragment = this.fragment;
        GoodsInPelnoVelData goodsInPelnoVelData = this.box;
        int i = PelnoVelGoodsFragment.DEFAULT_INDEX;
        b.f.a.f boxRequest = (b.f.a.f) b_2.c(pelnoVelGoodsFragment.m()).g(pelnoVelGoodsFragment).i().y(goodsInPelnoVelData.getPelnoVelPreviewUrl()).h(2131689555);
        Executor executor = b.f.a.p.e_2.a;
        boxRequest.w(new ScaledImageTarget(pelnoVelGoodsFragment.binding.imageOne, 0.2f), null, boxRequest, executor);
        b.f.a.f goodsRequest = (b.f.a.f) b_2.c(pelnoVelGoodsFragment.m()).g(pelnoVelGoodsFragment).i().y(goodsInPelnoVelData.getGoodsPreviewUrl()).h(2131689559);
        goodsRequest.w(new ScaledImageTarget(pelnoVelGoodsFragment.binding.imageFour, 0.2f), null, goodsRequest, executor);
        // This branch hides only imageTwo and leaves fingerImageView's visibility unchanged.
        if (goodsInPelnoVelData.getHideOpenLogo()) {
            pelnoVelGoodsFragment.binding.imageTwo.setVisibility(View.GONE);
        } else {
            pelnoVelGoodsFragment.binding.fingerImageView.setVisibility(View.VISIBLE);
            View view = pelnoVelGoodsFragment.binding.fingerImageView;
            view.clearAnimation();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.9f, 1.1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 1.1f);
            // -1 repeats forever and mode 2 reverses, so scale goes 0.9 to 1.1 and back. The set's
            // 500 ms applies to each leg, so one full pulse takes 1 s.
            scaleX.setRepeatCount(-1);
            scaleY.setRepeatCount(-1);
            scaleX.setRepeatMode(2);
            scaleY.setRepeatMode(2);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(500L);
            animatorSet.start();
        }
    }
}
