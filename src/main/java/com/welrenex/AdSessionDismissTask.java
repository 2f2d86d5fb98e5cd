/*
 * Runs when an ad is dismissed. It fires the close tracking URLs, closes the listener and, when
 * OMSDK is enabled, finishes the ad session. URLs from the tracking set and from owner.host.vast
 * are merged first.
 */
package com.welrenex;

import com.iab.omid.library.iqzone.adsession.AdSession;

import java.util.Collection;
import java.util.HashSet;

public class AdSessionDismissTask implements Runnable {
	public final ViewStateCallback owner;

	public AdSessionDismissTask(ViewStateCallback owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {

		// A HashSet, so a URL that appears in both sources is tracked only once.
		Collection<String> urls = new HashSet<String>();

		if (VastAdController.getTrackingUrls(owner.host) != null) {
			urls.addAll(VastAdController.getTrackingUrls(owner.host).getCloseUrls());
		}
		if (owner.host.vast != null) {
			urls.addAll(owner.host.vast.getUrls());
		}

		// Placeholders in each URL are replaced before any request is made.
		TrackingClient.trackAll(new ImpressionContext(VastAdController.getContext(owner.host)),
				VastAdController.getEventTracker(owner.host).replaceAllPlaceholders(urls));

		owner.listener.close();

		if (VastAdController.isOmsdkEnabled(owner.host)) {
			VastAdController.getLogger().debug("OMSDK DEBUG adSession.finish onDismiss");
			// After finishing, the session stored on the controller is cleared to null.
			VastAdController.getAdSession(owner.host).finish();
			VastAdController.setAdSession(owner.host, (AdSession) null);
		}

	}

}
