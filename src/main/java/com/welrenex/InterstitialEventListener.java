/*
 * Forwards placement events for a HighlanderAd. Start is ignored, and an impression goes to the
 * ad's impression tracker.
 */
package com.welrenex;

public class InterstitialEventListener implements AdContent{

	public final HighlanderAd owner;

	public InterstitialEventListener(HighlanderAd owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(AdPlacement placement) {

	}

	@Override
	public void onImpression(AdPlacement placement) {
		HighlanderAd.getLogger().debug("post impresssion");
		HighlanderAd.getImpressionTracker(owner).track(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
		// The dismissal is recorded as ON_DISMISSED=true before the close runner runs.
		owner.getPropertyStates().put("ON_DISMISSED", "true");
		HighlanderAd.getCloseRunner(owner).run();
	}

}
