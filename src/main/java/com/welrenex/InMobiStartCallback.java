package com.welrenex;

/**
 * Logs the start of an InMobi ad in its placement.
 */
public class InMobiStartCallback implements Callback2<Void, AdPlacement> {

	public final InMobiAdProvider owner;

	public InMobiStartCallback(InMobiAdProvider owner) {
		this.owner = owner;
	}

	@Override
	public Void call(AdPlacement placement) {
		InMobiAdProvider.getLog().info("starting " + placement);
		return null;
	}
}
