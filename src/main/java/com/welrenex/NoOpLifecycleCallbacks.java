/*
 * Lifecycle callbacks with empty bodies for shown and hidden. The owning ad is kept but never read
 * here.
 */
package com.welrenex;

/**
 * no op class
 */
public class NoOpLifecycleCallbacks implements LifecycleCallbacks {

	public final HighlanderAd owner;
	
	public NoOpLifecycleCallbacks(HighlanderAd owner) {
		this.owner=owner;
		}
	
	@Override
	public void onShown() {
		
	}
	
	@Override
	public void onHidden() {
		
	}

}
