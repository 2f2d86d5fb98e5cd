/*
 * Fetches the install ad view and stores it on the owner's owner, then fills it from the native ad
 * and adds it to the container.
 */
package com.welrenex;

public class ViewAttachTask implements Runnable {
	
	public final NativeAdInstallCallback owner;

	public ViewAttachTask(NativeAdInstallCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.adView = AdMobProvider.getInstallAdView(owner.owner.adContext);
		AdMobProvider.populateInstallAdView(owner.owner.adContext, owner.nativeAd, AdMobProvider.getInstallAdView(owner.owner.adContext));
		owner.container.addView(owner.owner.adView);
	}
}
