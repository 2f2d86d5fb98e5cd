/*
 * Callback for the Smaato banner start event; it only logs the event at debug level and returns
 * null.
 */
package com.welrenex;

public class StartCallback implements Callback2<Void, AdPlacement> {

	public final SmaatoBannerListener owner;

	public StartCallback(SmaatoBannerListener owner) {
		this.owner = owner;
	}

	@Override
	public Void call(AdPlacement ad) {
		AdEventBus.getLog().debug("onStart");
		return null;
	}

}
