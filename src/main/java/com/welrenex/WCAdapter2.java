package com.welrenex;

/**
 * Lifecycle callbacks of a Unity ad; shown and hidden are ignored.
 */
public class WCAdapter2 implements LifecycleCallbacks {
	public final UnityAdLoader owner;

	public WCAdapter2(UnityAdLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}
}
