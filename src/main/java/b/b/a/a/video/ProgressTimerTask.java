/*
 * Polls the player position on a timer, treating enough movement as progress and anything else as
 * loading.
 */
package b.b.a.a.video;

import com.belvitec.qjp.pelnovel.video.VideoPlayer;

import java.util.TimerTask;

/**
 * Progress定时器 用于更新页面进度
 */
public class ProgressTimerTask extends TimerTask {
    public final VideoPlayer player;

    public ProgressTimerTask(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        int position = VideoPlayer.getCurrentPosition(player);
        // Example: lastPosition 5000 and position 5900 differ by 900, so this counts as progress;
        // a next reading of 6500 differs by only 600 and shows loading. Positions below 1000
        // always show loading.
        if (position >= 1000 && Math.abs(position - player.lastPosition) >= 800) {
            player.handler.sendEmptyMessage(1);
            player.lastPosition = position;
            player.stuckCount = 0;
            player.playState = 2;
            VideoPlayer.setLoadingVisible(player, false);
        } else {
            VideoPlayer.setLoadingVisible(player, true);
        }
    }
}
