package com.welrenex;

/**
 * Passes an ad's impression to its response callback; start and dismissal are ignored.
 */
public class KmImpressionListener implements AdContent {
	public final AdInstance2 owner;

	public KmImpressionListener(AdInstance2 owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		AdInstance2.getLogger().debug("post impresssion");
		AdInstance2.getResponseCallback(owner).call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
