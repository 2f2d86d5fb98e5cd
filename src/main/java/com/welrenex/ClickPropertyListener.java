/*
 * Turns each ad event into a "true" flag under a fixed key in the Highlander ad's property states.
 * The ad is read from the holder at every event, so an event that arrives before the ad is set is
 * only logged.
 */
package com.welrenex;

/**
 * Records what a rendered Highlander ad does in the ad's property states, once the ad is there.
 */
public class ClickPropertyListener implements AdListener2 {

	public final HighlanderProvider owner;
	public final ValueHolder<HighlanderAd> ad;

	public ClickPropertyListener(HighlanderProvider owner, ValueHolder<HighlanderAd> ad) {
		this.owner = owner;
		this.ad = ad;
	}

	public final void put(String key) {
		HighlanderAd highlander = ad.getValue();
		if (highlander == null) {
			HighlanderProvider.getLog().warn("no ad for " + key);
			return;
		}
		highlander.getPropertyStates().put(key, "true");
	}

	@Override
	public void adClicked() {
		put("AD_CLICKED");
	}

	@Override
	public void adDismissed() {
		put("ON_DISMISSED");
	}

	@Override
	public void onLoadFinished(boolean success) {
		// A successful load is recorded as a finished video, and a failed one as a skipped video.
		put(success ? "VIDEO_DONE" : "VIDEO_SKIPPED");
	}

	@Override
	public void onVideoStarted() {
		put("VIDEO_STARTED");
	}
}
