package com.welrenex;

/**
 * Logs the placement a Tapjoy ad starts in.
 */
public class TapjoyLifecycleCallbacks implements Callback2<Void, AdPlacement> {

	public final TapjoyAdFactory owner;

	public TapjoyLifecycleCallbacks(TapjoyAdFactory owner) {
		this.owner = owner;
	}

	@Override
	public Void call(AdPlacement placement) {
		TapjoyAdFactory.logger.debug("starting " + placement);
		return null;
	}
}
