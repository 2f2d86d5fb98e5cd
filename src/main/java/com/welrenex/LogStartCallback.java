/*
 * Start callback for Ogury ads that only logs the placement at debug level and returns null.
 */
package com.welrenex;

public class LogStartCallback implements Callback2<Void, AdPlacement> {

	public final OguryAdProvider owner;

	public LogStartCallback(OguryAdProvider ogurayadprovider) {
		this.owner = ogurayadprovider;
	}

	@Override
	public Void call(AdPlacement dz) {
		OguryAdProvider.getLogger().debug("starting " + dz);
		return null;
	}
}
