package com.welrenex;

/**
 * Fires a rendered web ad's impressions, unless they fired when it loaded.
 */
public class AdViewShownRunner implements Runnable {
	public final WebAdRenderer owner;

	public AdViewShownRunner(WebAdRenderer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!"true".equalsIgnoreCase(owner.getSafeParams().get("IMPRESSIONS_ON_LOAD"))) {
			TrackingClient.trackAll(new ImpressionContext(WebAdRenderer.getContext(owner)),
					WebAdRenderer.getImpressionTracker(owner).replaceAllPlaceholders(WebAdRenderer.getAdParams(owner).getImpUrls()));
		}
	}
}
