package com.welrenex;

/**
 * Hands a loaded ad's impression to the ad's start callback, with the placement it showed in.
 */
public class ImpressionListener2 implements AdContent {

	public final LoadedAd2 owner;

	public ImpressionListener2(LoadedAd2 owner) {
		this.owner = owner;
	}

	@Override
	public void onStart(AdPlacement placement) {
	}

	@Override
	public void onImpression(AdPlacement placement) {
		LoadedAd2.getLog().debug("post impresssion");
		LoadedAd2.getStartCallback(owner).call(placement);
	}

	@Override
	public void onDismissed(AdPlacement placement) {
	}
}
