/*
 * Sets the player's bottom view to GONE once the animation ends, so it stays shown while animating
 * and then takes no layout space.
 */
package b.b.a.a.video;

import android.view.View;
import android.view.animation.Animation;

import com.belvitec.qjp.pelnovel.video.VideoPlayer;

/**
 * 动画结束后隐藏视图
 */
public class HideViewOnEnd extends AnimationListenerAdapter {
    public final VideoPlayer player;

    public HideViewOnEnd(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        player.bottomView.setVisibility(View.GONE);
    }

}
