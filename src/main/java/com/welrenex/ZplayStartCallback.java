/*
 * Logs the placement when an ad starts and returns null; it does nothing else.
 */
package com.welrenex;

public class ZplayStartCallback implements Callback2<Void, AdPlacement> {


	public final ZplayAdProvider owner;

	public ZplayStartCallback(final ZplayAdProvider owner) {
		this.owner = owner;
	}

	@Override
	public Void call(AdPlacement placement) {
		ZplayAdProvider.getLogger().debug("starting " + placement);

		return null;
	}

}
