/*
 * Callback that only logs each placement it is called with at debug level and returns null.
 */
package com.welrenex;

public class StartLogCallback implements Callback2<Void,AdPlacement> {

	public final HyperMxAdapter owner;

	public StartLogCallback(HyperMxAdapter cowner) {
		super();
		owner = cowner;
	}

	@Override
	public Void call(AdPlacement instance) {
		HyperMxAdapter.getLogger().debug("starting " + instance);
		return null;
	}

}
