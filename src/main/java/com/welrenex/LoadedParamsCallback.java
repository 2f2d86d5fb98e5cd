package com.welrenex;

/**
 * Hands an ad's impression to its start callback, with the placement it showed in.
 */
public class LoadedParamsCallback implements AdContent {

	public final AdInstance3 owner;

	public LoadedParamsCallback(AdInstance3 owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		AdInstance3.getLog().debug("post impresssion");
		AdInstance3.getCallback(owner).call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
