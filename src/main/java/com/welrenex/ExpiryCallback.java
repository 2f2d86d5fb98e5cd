package com.welrenex;

/**
 * Start callback of AdMob's full-screen ads: only logs the start.
 */
public class ExpiryCallback implements Callback2<Void, AdPlacement> {

	public final AdMobProvider owner;

	public ExpiryCallback(AdMobProvider owner) {
		this.owner = owner;
	}

	@Override
	public Void call(AdPlacement placement) {
		AdMobProvider.getLogger().debug("onStart " + placement);
		return null;
	}
}
