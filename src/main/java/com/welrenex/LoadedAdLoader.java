/*
 * Only onImpression acts: it logs the placement and calls show on the loader that the owning
 * LoadedAd3 hands out, so the ad appears at impression time and not at start.
 */
package com.welrenex;

/**
 * Shows a loaded Chartboost ad when its impression comes.
 */
public class LoadedAdLoader implements AdContent {

	public final LoadedAd3 owner;

	public LoadedAdLoader(LoadedAd3 owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		LoadedAd3.LOG.debug("showing chartboost ad for " + placement);
		owner.getLoader().show();
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
