/*
 * Callback that logs onStart through AdMobProvider's logger for any placement and returns null.
 */
package com.welrenex;

public class StartCallback2 implements Callback2<Void, AdPlacement> {
public final AdMobBannerListener owner;
	
	
	
	public StartCallback2(AdMobBannerListener owner) {
		this.owner = owner;
	}



	@Override
	public Void call(AdPlacement arg0) {
		AdMobProvider.getLogger().info("onStart");
		return null;
	}
}
