/*
 * Layers the VideoView, a full-size loading overlay, the controller and a thin bottom progress bar
 * in a FrameLayout. MediaPlayer callbacks and togglePlay keep playState and the button label in
 * step. While attached, a connectivity receiver and a 500 ms Timer are active. The static helpers
 * take the player as an argument so helper classes can drive it.
 */
package com.belvitec.qjp.pelnovel.video;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.Timer;

import b.b.a.a.video.GoneViewOnEnd;
import b.b.a.a.video.HideViewOnEnd;
import b.b.a.a.video.NetworkChangeReceiver;
import b.b.a.a.video.ProgressTimerTask;
import b.b.a.a.video.ShowBottomOnEnd;
import b.b.a.a.video.ShowViewOnEnd;
import b.b.a.a.video.VisibilityRunnable;

/**
 * Plays one video: a tap shows or hides the controller (play button and seek bar), a thin progress bar shows
 * while it is hidden. playState: 0 idle, 1 preparing, 2 playing, 3 paused, 6 stopped by an error or lost network.
 */
public class VideoPlayer extends FrameLayout {
    public interface NetworkStateListener {
        void onDisconnected();
    }

    public final VideoView videoView;
    public final Controller controller;
    public final ProgressBar bottomView;
    public final FrameLayout loadingView;
    public final WeakReference<Context> contextRef;
    public boolean networkAvailable = true;
    /**
     * togglePlay resumes only while networkAvailable is true or this is false; onNetworkLost acts
     * only while this is true.
     */
    public boolean requiresNetwork = true;
    public int playState;
    /**
     * updateProgress divides this by getDuration(), which VideoView gives in milliseconds.
     */
    public int lastPosition;
    public int stuckCount;
    /**
     * A no-op default, so callers may invoke it without a null check.
     */
    public NetworkStateListener networkStateListener = () -> { };
    /**
     * Bound to the main looper, so updateProgress touches the bars on the UI thread whatever
     * thread sends the message; only what == 1 does anything.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1) updateProgress();
        return true;
    });
    private final NetworkChangeReceiver receiver = new NetworkChangeReceiver(this);
    private Timer timer;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        contextRef = new WeakReference<>(context);
        setBackgroundColor(0xFF000000);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(-1, -2, Gravity.CENTER));
        loadingView = new FrameLayout(context);
        loadingView.addView(new ProgressBar(context), new LayoutParams(-2, -2, Gravity.CENTER));
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(-1, -1));
        controller = new Controller(context);
        addView(controller, new LayoutParams(-1, -2, Gravity.BOTTOM));
        bottomView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomView.setVisibility(GONE);
        addView(bottomView, new LayoutParams(-1, -2, Gravity.BOTTOM));
        // Playback starts as soon as preparation ends, so setUp alone is enough to play, and the
        // overlay is hidden at the same moment.
        videoView.setOnPreparedListener(mp -> {
            playState = 2;
            controller.setPlayState(2);
            videoView.start();
            setLoadingVisible(this, false);
        });
        videoView.setOnCompletionListener(mp -> {
            // Back to 0 at the end, so the next togglePlay starts playback again from the
            // beginning.
            playState = 0;
            controller.setPlayState(0);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            playState = 6;
            controller.setPlayState(6);
            setLoadingVisible(this, false);
            // Returning true marks the error as handled, so VideoView shows no error dialog and
            // the completion listener is not called.
            return true;
        });
    }

    public void setUp(String url) {
        playState = 1;
        videoView.setVideoPath(url);
        setLoadingVisible(this, true);
    }

    /**
     * Pauses only from state 2. Any other state (0, 1, 3 or 6) starts playback when the network
     * rule allows, and otherwise keeps its state; the label is refreshed either way.
     */
    public void togglePlay() {
        if (playState == 2) {
            videoView.pause();
            playState = 3;
        } else if (networkAvailable || !requiresNetwork) {
            videoView.start();
            playState = 2;
        }
        controller.setPlayState(playState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps ACTION_DOWN consumed, so ACTION_UP arrives here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Any visibility but VISIBLE counts as hidden, so the tap fades the controller in and
            // the bottom bar out, or the reverse. The listener passed to each 300 ms fade handles
            // its end.
            boolean show = controller.getVisibility() != VISIBLE;
            Animation fade = show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
            fade.setDuration(300);
            fade.setAnimationListener(show ? new ShowViewOnEnd(this) : new GoneViewOnEnd(this));
            controller.startAnimation(fade);
            Animation bottomFade = show ? new AlphaAnimation(1f, 0f) : new AlphaAnimation(0f, 1f);
            bottomFade.setDuration(300);
            bottomFade.setAnimationListener(show ? new HideViewOnEnd(this) : new ShowBottomOnEnd(this));
            bottomView.startAnimation(bottomFade);
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // A new Timer on each attach, since a cancelled Timer cannot schedule again; the task
        // first runs after 500 ms and then every 500 ms.
        timer = new Timer();
        timer.schedule(new ProgressTimerTask(this), 500, 500);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(receiver);
        timer.cancel();
        videoView.stopPlayback();
    }

    private void updateProgress() {
        int duration = videoView.getDuration();
        // getDuration() is not positive before preparation, and this return avoids dividing by it.
        if (duration <= 0) return;
        // Example: lastPosition 30000 of a 120000 ms video gives 3000000 / 120000 = 25. The long
        // multiply keeps positions past about 21474836 ms from overflowing int.
        int progress = (int) (lastPosition * 100L / duration);
        controller.seekBar.setProgress(progress);
        bottomView.setProgress(progress);
    }

    public static void onNetworkLost(VideoPlayer player) {
        // Only a playing video that needs the network is paused; togglePlay can then resume it
        // from state 6 once networkAvailable is true again.
        if (player.requiresNetwork && player.playState == 2) {
            player.videoView.pause();
            player.playState = 6;
            player.controller.setPlayState(6);
        }
    }

    public static int getCurrentPosition(VideoPlayer player) {
        return player.videoView.getCurrentPosition();
    }

    public static void setLoadingVisible(VideoPlayer player, boolean visible) {
        // post queues the change on the view's message queue, so MediaPlayer callbacks and other
        // threads can call this.
        player.post(new VisibilityRunnable(player, visible));
    }

    /** Play/pause button and seek bar. */
    public class Controller extends LinearLayout {
        public final TextView playButton;
        public final SeekableBar seekBar;

        Controller(Context context) {
            super(context);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0x80000000);
            playButton = new TextView(context);
            playButton.setTextColor(0xFFFFFFFF);
            playButton.setPadding(24, 24, 24, 24);
            playButton.setOnClickListener(v -> togglePlay());
            addView(playButton);
            seekBar = new SeekableBar(context);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // Only user drags seek, so updateProgress setting the bar does not feed back
                    // into seekTo. Example: progress 25 of a 120000 ms video seeks to 30000 ms.
                    if (fromUser) videoView.seekTo((int) ((long) videoView.getDuration() * progress / 100));
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            addView(seekBar, new LayoutParams(0, -2, 1f));
            setPlayState(0);
        }

        public void setPlayState(int state) {
            // Only state 2 shows the pause label; states 0, 1, 3 and 6 all show play.
            playButton.setText(state == 2 ? "暂停" : "播放");
        }
    }

    /** A seek bar that takes no touches while not seekable. */
    public static class SeekableBar extends SeekBar {
        public SeekableBar(Context context) {
            super(context);
        }

        public void setSeekable(boolean seekable) {
            setEnabled(seekable);
        }
    }
}
