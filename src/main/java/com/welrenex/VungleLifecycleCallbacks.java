package com.welrenex;

/**
 * A Vungle ad's start callback: logs the placement it starts in.
 */
public class VungleLifecycleCallbacks implements Callback2<Void, AdPlacement> {
	public final VungleAdFactory owner;

	public VungleLifecycleCallbacks(VungleAdFactory owner) {
		this.owner = owner;
	}

	@Override
	public Void call(AdPlacement placement) {
		VungleAdFactory.getLogger().debug("starting " + placement);
		return null;
	}
}
