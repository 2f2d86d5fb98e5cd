package com.welrenex;

/**
 * Hands an AdInstance2's impression to its start callback; start and dismissal are ignored.
 */
public class KmImpressionListener implements AdContent {

	public final AdInstance2 instance;

	public KmImpressionListener(AdInstance2 instance) {
		this.instance = instance;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		AdInstance2.getLogger().debug("post impresssion");
		AdInstance2.getResponseCallback(instance).call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
