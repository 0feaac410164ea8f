/*
 * Shows the player's loading view only when asked to and the play state is 1 or 2; every other
 * case hides it with GONE.
 */
package b.b.a.a.video;

import android.view.View;
import android.widget.FrameLayout;

import com.belvitec.qjp.pelnovel.video.VideoPlayer;

/**
 * 根据播放状态设置加载视图的可见性
 */
public class VisibilityRunnable implements Runnable {
    public final VideoPlayer player;
    public final boolean visible;

    public VisibilityRunnable(VideoPlayer player, boolean visible) {
        this.player = player;
        this.visible = visible;
    }

    @Override
    public void run() {
        FrameLayout f = player.loadingView;
        int v;
        if (visible) {
            // Asking for visibility while in any other state still hides the view.
            if (player.playState == 2 || player.playState == 1)
                v = View.VISIBLE;
            else
                v = View.GONE;
        } else
            v = View.GONE;
        f.setVisibility(v);
    }
}
