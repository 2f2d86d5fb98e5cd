/*
 * Lifecycle callbacks holding an AdMobProvider, with onShown and onHidden both empty.
 */
package com.welrenex;

public class NoOpAdListener implements LifecycleCallbacks {

	public final AdMobProvider owner;

	public NoOpAdListener(AdMobProvider owner) {
		this.owner = owner;
	}

	@Override
	public void onShown() { }

	@Override
	public void onHidden() { }

}
