/*
 * Fills the goods fragment with one box's preview. The box image goes into imageView1 and the
 * goods image into imageView4, each with its own placeholder and a 0.2 scale target. Then either
 * imageView2 is hidden, or imageView3 is shown with an endless pulsing animation, depending on the
 * box's hide-open-logo flag.
 */
package app.pelnovel.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.common.ScaledImageTarget;
import com.bumptech.glide.Glide;

import com.belvitec.qjp.pelnovel.common.bean.GoodsInPelnoVelData;
import com.belvitec.qjp.pelnovel.R;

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
        Glide.with(pelnoVelGoodsFragment).asBitmap().load(goodsInPelnoVelData.getPelnoVelPreviewUrl()).placeholder(R.mipmap.ds_blind_box).into(new ScaledImageTarget(pelnoVelGoodsFragment.binding.imageView1, 0.2f));
        Glide.with(pelnoVelGoodsFragment).asBitmap().load(goodsInPelnoVelData.getGoodsPreviewUrl()).placeholder(R.mipmap.ds_blind_box_goods).into(new ScaledImageTarget(pelnoVelGoodsFragment.binding.imageView4, 0.2f));
        if (goodsInPelnoVelData.getHideOpenLogo()) {
            pelnoVelGoodsFragment.binding.imageView2.setVisibility(View.GONE);
        } else {
            pelnoVelGoodsFragment.binding.imageView3.setVisibility(View.VISIBLE);
            View view = pelnoVelGoodsFragment.binding.imageView3;
            view.clearAnimation();
            // Both axes scale between 0.9 and 1.1 together, so the view pulses evenly around its
            // normal size.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.9f, 1.1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 1.1f);
            // -1 is ValueAnimator.INFINITE and 2 is ValueAnimator.REVERSE, so each animator goes
            // 0.9 to 1.1 and back without end, 500 ms each way.
            scaleX.setRepeatCount(-1);
            scaleY.setRepeatCount(-1);
            scaleX.setRepeatMode(2);
            scaleY.setRepeatMode(2);
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(500L);
            animatorSet.start();
            // The set is cancelled when the view leaves the window, so the endless pulse stops
            // while the view is off-screen. It starts again when the view comes back.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    animatorSet.start();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    animatorSet.cancel();
                }
            });
        }
    }
}
