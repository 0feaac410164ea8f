/*
 * Reacts to connectivity-change broadcasts for one player: it records whether the network is up,
 * makes the seek bar seekable when the network is up or the player does not require it, and on
 * loss runs the player's network-lost handling and then the disconnect listener. On reconnect it
 * only moves play state 6 back to 0 in both the player and its controller.
 */
package b.b.a.a.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.util.AppUtils;

import com.belvitec.qjp.pelnovel.video.VideoPlayer;

/**
 * 接受网络变化
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public final VideoPlayer player;

    public NetworkChangeReceiver(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents with no action, or with any other action, are ignored.
        if (action != null) {
            if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                player.networkAvailable = AppUtils.isNetworkAvailable(player.contextRef.get());
                player.controller.seekBar.setSeekable(player.networkAvailable || !player.requiresNetwork);
                if (!player.networkAvailable) {
                    VideoPlayer.onNetworkLost(player);
                    player.networkStateListener.onDisconnected();
                } else {
                    if (player.playState == 6) {
                        player.playState = 0;
                        player.controller.setPlayState(0);
                    }
                }
            }
        }
    }
}
