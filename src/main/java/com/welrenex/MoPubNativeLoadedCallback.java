package com.welrenex;

/**
 * Start callback of a MoPub native ad: only logs the start.
 */
public class MoPubNativeLoadedCallback implements Callback2<Void, AdPlacement> {

	public final MoPubNativeListener owner;

	public MoPubNativeLoadedCallback(MoPubNativeListener owner) {
		this.owner = owner;
	}

	@Override
	public Void call(AdPlacement placement) {
		MoPubAdProvider.getLogger().debug("onStart " + placement);
		return null;
	}
}
