package com.welrenex;

/**
 * Logs the placement an AdColony ad starts in.
 */
public class AdColonyStartCallback implements Callback2<Void, AdPlacement> {

	public final YuMeAdProvider owner;

	public AdColonyStartCallback(YuMeAdProvider owner) {
		this.owner = owner;
	}

	@Override
	public Void call(AdPlacement placement) {
		YuMeAdProvider.getLog().debug("starting " + placement);
		return null;
	}
}
