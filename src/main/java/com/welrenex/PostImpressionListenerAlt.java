package com.welrenex;

/**
 * Hands each impression to the ad's start callback; start and dismissal are ignored.
 */
public class PostImpressionListenerAlt implements AdContent {

	public final AdRequestWithLoader owner;

	public PostImpressionListenerAlt(AdRequestWithLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		AdRequestWithLoader.getLogger().debug("post impresssion");
		AdRequestWithLoader.getStartCallback(owner).call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
