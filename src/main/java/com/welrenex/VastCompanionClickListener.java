/*
 * Handles a click on a VAST companion image. It covers the ad container with a black layer and a
 * loading view, then fires the click tracking URLs from both the video config and the URL
 * extractor. Finally it opens the extractor's click destination after a short delay. The
 * controller is reached through the owner chain of the image loading runnable, and every step uses
 * that same controller.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

public class VastCompanionClickListener implements OnClickListener {
	
	public final ImageLoadRunnable vastAd;

	public VastCompanionClickListener(ImageLoadRunnable vastAdController) {
		this.vastAd = vastAdController;
	}

	@Override
	public void onClick(View v) {
		VideoAdController.getLogger().info("derpderp clicked vast");

		final RelativeLayout loading = (RelativeLayout) new LoadingViewFactory(
				VideoAdController.getContext(vastAd.owner.ad.owner.parent.host.controller)).createView();

		RelativeLayout white = new RelativeLayout(
				VideoAdController.getContext(vastAd.owner.ad.owner.parent.host.controller));
		white.setBackgroundColor(Color.BLACK);

		// The black layer is added before the loading view, so the loading view is drawn on top of
		// it.
		VideoAdController.getAdContainer(vastAd.owner.ad.owner.parent.host.controller).addView(white);
		VideoAdController.getAdContainer(vastAd.owner.ad.owner.parent.host.controller).addView(loading);
		// analytics task
		TrackingClient.trackAll(
				new ImpressionContext(VideoAdController.getContext(vastAd.owner.ad.owner.parent.host.controller)),
				VideoAdController.getTracker(vastAd.owner.ad.owner.parent.host.controller).replaceAllPlaceholders(
						VideoAdController.getVideoConfig(vastAd.owner.ad.owner.parent.host.controller)
								.getClickUrls()));

		// This is the second tracking batch: the extractor's click URLs, with placeholders
		// replaced by the same tracker as the first batch.
		TrackingClient.trackAll(new ImpressionContext(VideoAdController.getContext(vastAd.owner.ad.owner.parent.host.controller)),
				VideoAdController.getTracker(vastAd.owner.ad.owner.parent.host.controller).replaceAllPlaceholders(
						vastAd.owner.ad.owner.parent.host.controller.urlExtractor.getClickUrls()));
		final Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(vastAd.owner.ad.owner.parent.host.controller.urlExtractor.getClickDestinationUrl()));
		// Starting an activity from a context that is not an activity needs NEW_TASK. The other
		// two flags keep the opened activity out of recents and history.
		if (!(VideoAdController.getContext(vastAd.owner.ad.owner.parent.host.controller) instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		// The intent is started 100 ms later through IntentLauncher2, after the overlay views have
		// been added.
		new SafeHandler2().postDelayed(new IntentLauncher2(this, intent), 100);
	}

}
