/*
 * Click handler for a video ad that fires click trackers, pauses playback, covers the ad layout
 * with a black layer and a spinner, and then opens the video URL through an ACTION_VIEW intent
 * after a short delay. Parameters from the owning ad can drop the click or also fire completion
 * trackers.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.widget.RelativeLayout;

public class VideoClickHandler2 implements Callback2<Void, PointF> {

    public final PlayerSetupTask setup;
    public final AdStateListener presenter;
    public final VideoPlayer player;

    public VideoClickHandler2(PlayerSetupTask av, AdStateListener ad, VideoPlayer pl) {
        setup = av;
        presenter = ad;
        player = pl;
    }

    @Override
    public Void call(PointF arg0) {
        // With no video URL the click is ignored entirely.
        if (setup.videoUrl != null) {
            // Uses equals, so only the exact lowercase "true" matches, unlike the case-insensitive
            // checks elsewhere; with the flag set, a click is dropped while the presenter reports
            // playing.
            if (presenter.isPlaying() && "true".equals(setup.host.owner.getParams().get("CLICK_AFTER_COMPLETE"))) {
                return null;
            }
            if ("true".equalsIgnoreCase((String) setup.host.owner.getParams().get("FIRE_COMPLETES_ON_CLICK"))) {
                // Completion URLs have placeholders replaced by the impression tracker before they
                // are tracked, as the click URLs are below.
                TrackingClient.trackAll(new ImpressionContext(WebViewAd.getContext(setup.host.owner)), WebViewAd.getImpressionTracker(setup.host.owner).replaceAllPlaceholders(WebViewAd.getProperties(setup.host.owner).getCompleteUrls()));
            }
            // The error callback is turned off before the player is paused and the intent is
            // launched.
            setup.host.errorCallback.setEnabled(false);
            WebViewAd.getLogger().debug("Video clicked");
            TrackingClient.trackAll(new ImpressionContext(WebViewAd.getContext(setup.host.owner)), WebViewAd.getImpressionTracker(setup.host.owner).replaceAllPlaceholders(WebViewAd.getProperties(setup.host.owner).getClickUrls()));
            if (player.getVideoView().isPlaying()) {
                player.getVideoView().pause();
            }
            RelativeLayout spinner = (RelativeLayout) new LoadingViewFactory(WebViewAd.getContext(setup.host.owner)).createView();
            RelativeLayout det = new RelativeLayout(WebViewAd.getContext(setup.host.owner));
            det.setBackgroundColor(Color.BLACK);
            // The black layer is added first and the spinner second, so the spinner draws on top.
            WebViewAd.getAdLayout(setup.host.owner).addView(det);
            WebViewAd.getAdLayout(setup.host.owner).addView(spinner);
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(setup.videoUrl));
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; the
            // other two flags keep the launched screen out of recents and history.
            if (!(WebViewAd.getContext(setup.host.owner) instanceof Activity)) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            // The launch runs 100 ms later, after the black layer and spinner have already been
            // added to the layout.
            new SafeHandler2().postDelayed(new ClickIntentRunnable(this, launchIntent), 100L);
        }

        return null;
    }

}
