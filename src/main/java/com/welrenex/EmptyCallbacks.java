/*
 * LifecycleCallbacks whose shown and hidden callbacks do nothing; it only holds its adapter
 * reference.
 */
package com.welrenex;

public class EmptyCallbacks implements LifecycleCallbacks {

	public final HyperMxAdapter target;

	public EmptyCallbacks(HyperMxAdapter target) {
		super();
		this.target = target;
	}

	@Override
	public void onShown() {
	}

	@Override
	public void onHidden() {
	}

}
