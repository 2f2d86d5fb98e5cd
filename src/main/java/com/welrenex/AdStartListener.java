package com.welrenex;

/**
 * A Unity ad's start callback: logs the placement it starts in.
 */
public class AdStartListener implements Callback2<Void, AdPlacement> {
	public final UnityAdLoader owner;

	public AdStartListener(UnityAdLoader owner) {
		this.owner = owner;
	}

	@Override
	public Void call(AdPlacement placement) {
		UnityAdLoader.getLogger().debug("starting " + placement);
		return null;
	}
}
