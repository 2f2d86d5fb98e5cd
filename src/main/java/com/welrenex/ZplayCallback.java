package com.welrenex;

/**
 * Shown and hidden callbacks of a ZPlay ad; both only log.
 */
public class ZplayCallback implements LifecycleCallbacks {

	public final ZplayAdProvider owner;

	public ZplayCallback(ZplayAdProvider owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
		ZplayAdProvider.getLogger().debug("Zplay shown");
	}

	@Override
	public void onHidden() {
		ZplayAdProvider.getLogger().debug("Zplay hidden");
	}
}
