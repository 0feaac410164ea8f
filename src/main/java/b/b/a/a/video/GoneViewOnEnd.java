/*
 * Sets the player's controller to GONE once the animation ends, so it stays shown while animating
 * and then takes no layout space.
 */
package b.b.a.a.video;

import android.view.View;
import android.view.animation.Animation;

import com.belvitec.qjp.pelnovel.video.VideoPlayer;

/**
 * 动画结束后隐藏控制条
 */
public class GoneViewOnEnd extends AnimationListenerAdapter {
    public final VideoPlayer player;

    public GoneViewOnEnd(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        player.controller.setVisibility(View.GONE);
    }

}
