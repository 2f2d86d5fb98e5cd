package com.welrenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.widget.RelativeLayout;

public class VideoClickHandler2 implements Callback2<Void, PointF> {

    public final PlayerSetupTask setup;
    public final PlaybackControl presenter;
    public final VideoPlayer player;

    public VideoClickHandler2(PlayerSetupTask av, PlaybackControl ad, VideoPlayer pl) {
        setup = av;
        presenter = ad;
        player = pl;
    }

    /**
     * Handles a tap on the video; nothing happens without a click-through URL.
     */
    @Override
    public Void call(PointF arg0) {
        if (setup.videoUrl != null) {
            // Only the exact lowercase value "true" for CLICK_AFTER_COMPLETE makes taps during
            // playback be ignored.
            if (presenter.isPlaying() && "true".equals(setup.host.controller.getParams().get("CLICK_AFTER_COMPLETE"))) {
                return null;
            }
            // With FIRE_COMPLETES_ON_CLICK, complete trackers fire before the click trackers.
            if ("true".equalsIgnoreCase((String) setup.host.controller.getParams().get("FIRE_COMPLETES_ON_CLICK"))) {
                TrackingClient.fire(new ImpressionContext(VideoAdController.getContext(setup.host.controller)), VideoAdController.getImpressionTracker(setup.host.controller).getUrls(VideoAdController.getProperties(setup.host.controller).getCompleteEvent()));
            }
            setup.host.listener.setActive(false);
            VideoAdController.getLogger().debug("Video clicked");
            TrackingClient.fire(new ImpressionContext(VideoAdController.getContext(setup.host.controller)), VideoAdController.getImpressionTracker(setup.host.controller).getUrls(VideoAdController.getProperties(setup.host.controller).getClickEvent()));
            if (player.getVideoView().isPlaying()) {
                player.getVideoView().pause();
            }
            RelativeLayout spinner = (RelativeLayout) new LoadingViewFactory(VideoAdController.getContext(setup.host.controller)).create();
            RelativeLayout det = new RelativeLayout(VideoAdController.getContext(setup.host.controller));
            det.setBackgroundColor(Color.BLACK);
            // A black layer is added first and the spinner above it, covering the ad while the URL
            // opens.
            VideoAdController.getAdLayout(setup.host.controller).addView(det);
            VideoAdController.getAdLayout(setup.host.controller).addView(spinner);
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(setup.videoUrl));
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; the
            // other flags keep the launched screen out of recents and history.
            if (!(VideoAdController.getContext(setup.host.controller) instanceof Activity)) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            // The launch runs 100 ms later, after the overlay views have been added.
            new SafeHandler2().postDelayed(new ClickIntentRunnable(this, launchIntent), 100L);
        }

        return null;
    }

}
