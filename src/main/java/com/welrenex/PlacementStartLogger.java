/*
 * Placement callback that only logs the placement it is started for and returns null.
 */
package com.welrenex;

public class PlacementStartLogger implements Callback2<Void, AdPlacement> {

	public final MoPubAdProvider host;

	public PlacementStartLogger(MoPubAdProvider mopubAdProvider) {
		super();
		this.host = mopubAdProvider;
	}

	@Override
	public Void call(AdPlacement arg0) {
		MoPubAdProvider.getLogger().debug("starting " + arg0);

		return null;
	}

}
