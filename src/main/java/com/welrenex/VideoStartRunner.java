/*
 * Runnable that starts a video ad. It prepares the ad, fires the start tracking URLs after
 * placeholder substitution and notifies the listener. It then mutes and starts the player and
 * posts a VideoPlaybackPoller to the player controller's handler.
 */
package com.welrenex;

import android.widget.RelativeLayout;

public class VideoStartRunner implements Runnable {
    public final InterstitialLayoutTask parent;
    public final VideoPlayer player;
    public final RelativeLayout layout;
    public final RelativeLayout.LayoutParams layoutParams;

    public VideoStartRunner(InterstitialLayoutTask layoutTask, VideoPlayer videoPlayer, RelativeLayout layout, RelativeLayout.LayoutParams lp) {
        this.parent = layoutTask;
        this.player = videoPlayer;
        this.layout = layout;
        this.layoutParams = lp;
    }
    @Override
    public void run() {
        VideoAdController.runPrepareAd(parent.host.controller);
        TrackingClient.trackAll(new ImpressionContext(VideoAdController.getContext(parent.host.controller)), VideoAdController.getTracker(parent.host.controller).replaceAllPlaceholders(VideoAdController.getVideoConfig(parent.host.controller).getStartUrls()));
        parent.host.listener.onVideoStarted();
        VideoAdController.getLogger().info("player.mute and player.start");
        // Muting comes before start(), so playback begins silent.
        player.mute();
        player.start();
        new Stopwatch().start();
        // The poller is posted only after start() has been called, so its first run sees a started
        // player.
        VideoAdController.getPlayerController(parent.host.controller).handler.post(new VideoPlaybackPoller(this));
    }

}
