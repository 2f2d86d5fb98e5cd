/*
 * Logs the placement when an ad starts and returns null; it does nothing else.
 */
package com.welrenex;

public class StartingAdCallback implements Callback2<Void, AdPlacement> {

	public final SmaatoAdProvider owner;

	public StartingAdCallback(SmaatoAdProvider owner) {

		this.owner = owner;
	}

	@Override
	public Void call(AdPlacement placement) {
		SmaatoAdProvider.getLog().debug("starting " + placement);

		return null;
	}

}
