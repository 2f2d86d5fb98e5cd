package com.welrenex;

/**
 * Both lifecycle callbacks do nothing. The provider is only held.
 */
public class ManagerAdStateListenerAdapter implements LifecycleCallbacks {

	public final OguryAdProvider owner;

	public ManagerAdStateListenerAdapter(OguryAdProvider owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
