package com.welrenex;

/**
 * Lifecycle callbacks of an InMobi ad; shown and hidden need nothing here.
 */
public class WCAdapter implements LifecycleCallbacks {

	public final InMobiAdProvider owner;

	public WCAdapter(InMobiAdProvider owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
