/*
 * Handles a tap on a playing video ad when the ad has a click URL. It fires tracking, and on the
 * first handled click only, it pauses playback and covers the ad container with a black layer and
 * a loading view. It then opens the URL with an ACTION_VIEW intent after a 100 ms delay. The
 * controller's ready flag is what marks a click as handled.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.widget.RelativeLayout;

public class VideoClickHandler implements Callback2<Void, PointF> {

	public final InterstitialLayoutTask video;
	public final VideoPlayer player;

	public VideoClickHandler(InterstitialLayoutTask i, VideoPlayer p) {
		this.video = i;
		this.player = p;
	}


	@Override
	public Void call(PointF point) {
	
		if (video.adUrl != null) {

			VideoAdController.getLogger().debug("Video clicked");
			
			// This runs before the ready check, so when FIRE_COMPLETES_ON_CLICK is "true",
			// complete URLs fire on every click that reaches this point.
			if ("true".equalsIgnoreCase((String) video.host.controller.getParams().get("FIRE_COMPLETES_ON_CLICK"))) {
				TrackingClient.trackAll(new ImpressionContext(VideoAdController.getContext(video.host.controller)), VideoAdController.getTracker(video.host.controller).replaceAllPlaceholders(VideoAdController.getVideoConfig(video.host.controller).getCompleteUrls()));
			}

			video.host.listener.setEnabled(false);
			// The first click sets ready and goes on; a later click finds it true and only repeats
			// the steps above.
			if (!VideoAdController.isReady(video.host.controller)) {
				VideoAdController.setReady(video.host.controller, true);
				VideoAdController.getLogger().debug("Video click HANDLED");
				// Click URLs are tracked from two sources, the video config and the controller's
				// URL extractor.
				TrackingClient.trackAll(new ImpressionContext(VideoAdController.getContext(video.host.controller)), VideoAdController.getTracker(video.host.controller).replaceAllPlaceholders(VideoAdController.getVideoConfig(video.host.controller).getClickUrls()));
				TrackingClient.trackAll(new ImpressionContext(VideoAdController.getContext(video.host.controller)), VideoAdController.getTracker(video.host.controller).replaceAllPlaceholders(video.host.controller.urlExtractor.getClickUrls()));

				if (player.getVideoView().isPlaying()) {
					player.getVideoView().pause();
				}
				RelativeLayout rl = (RelativeLayout) new LoadingViewFactory(VideoAdController.getContext(video.host.controller)).createView();

				RelativeLayout l = new RelativeLayout(VideoAdController.getContext(video.host.controller));
				l.setBackgroundColor(Color.BLACK);
				// The black layout is added before the loading view, so the loading view is drawn
				// on top of it.
				VideoAdController.getAdContainer(video.host.controller).addView(l);
				
				VideoAdController.getAdContainer(video.host.controller).addView(rl);

				final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(video.adUrl));
				// Starting an activity from a context that is not an Activity requires
				// FLAG_ACTIVITY_NEW_TASK.
				if (!(VideoAdController.getContext(video.host.controller) instanceof Activity)) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
				new SafeHandler().postDelayed(new VideoClickIntentRunnable(this,intent), 100);

				
			}
		}

		return null;
	}

}
