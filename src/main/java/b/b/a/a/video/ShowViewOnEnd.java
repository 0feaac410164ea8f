/*
 * Sets the player's controller to VISIBLE only when the animation ends, leaving its visibility
 * unchanged while the animation runs.
 */
package b.b.a.a.video;

import android.view.View;
import android.view.animation.Animation;

import com.belvitec.qjp.pelnovel.video.VideoPlayer;

/**
 * 动画结束后显示视图
 */
public class ShowViewOnEnd extends AnimationListenerAdapter {
    public final VideoPlayer player;

    public ShowViewOnEnd(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        player.controller.setVisibility(View.VISIBLE);
    }

}
