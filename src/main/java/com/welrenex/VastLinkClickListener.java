/*
 * Handles a click on a VAST link. It overlays a black layer and a loading view on the ad layout,
 * and fires the click tracking URLs resolved by the impression tracker. It then opens the ad's
 * click-through URL 100 ms later through VastIntentDelayedStarter.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

public class VastLinkClickListener implements OnClickListener {

	public final VastClickHost owner;

	public VastLinkClickListener(VastClickHost vastAdController) {
		this.owner=vastAdController;
	}

	@Override
	public void onClick(View v) {
		WebViewAd.getLogger().info("derpderp clicked vast");

		final RelativeLayout loading =  (RelativeLayout) new LoadingViewFactory(WebViewAd.getContext(owner.owner.owner.owner.owner.vastAd.owner.adController)).createView();

		RelativeLayout white = new RelativeLayout(WebViewAd.getContext(owner.owner.owner.owner.owner.vastAd.owner.adController));
		white.setBackgroundColor(Color.BLACK);

		// The black layer is added before the loading view, so the loading view is drawn on top of
		// it.
		WebViewAd.getAdLayout(owner.owner.owner.owner.owner.vastAd.owner.adController).addView(white);
		WebViewAd.getAdLayout(owner.owner.owner.owner.owner.vastAd.owner.adController).addView(loading);

		// analytics task
		TrackingClient.trackAll(new ImpressionContext(WebViewAd.getContext(owner.owner.owner.owner.owner.vastAd.owner.adController)),	WebViewAd.getImpressionTracker(owner.owner.owner.owner.owner.vastAd.owner.adController).resolve(WebViewAd.getProperties(owner.owner.owner.owner.owner.vastAd.owner.adController).getClickTracking()));

		// The destination is the VAST ad's own click-through URL, not one of the tracking URLs.
		final Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(owner.owner.owner.owner.owner.vastAd.clickThroughUrl));
		// Starting an activity from a context that is not an activity needs NEW_TASK. The other
		// two flags keep the opened activity out of recents and history.
		if (!(WebViewAd.getContext(owner.owner.owner.owner.owner.vastAd.owner.adController) instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		// The delayed starter runs after the overlay views have been added.
		new SafeHandler2().postDelayed(new VastIntentDelayedStarter(this, intent),
				100);
	}

}
