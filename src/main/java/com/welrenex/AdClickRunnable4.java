/*
 * Handles a native ad click when run: it opens the ad's click target in the host's context, tells
 * the click listener, and then runs an optional extra click action.
 */
package com.welrenex;

import com.applovin.nativeAds.AppLovinNativeAd;

public class AdClickRunnable4 implements Runnable {
	
	public final NativeAdPresenter owner;
	public final AppLovinNativeAd nativeAd;

	public AdClickRunnable4(final NativeAdPresenter owner, final AppLovinNativeAd nativeAd) {
		this.owner = owner;
		this.nativeAd= nativeAd;
	}

	@Override
	public void run() {
		nativeAd.launchClickTarget(ErrorReporter.getContext(owner.host));
		ErrorReporter.getListener(owner.host).adClicked();
		// The extra click runnable may be absent, so it runs only when ErrorReporter returns one
		// for the host.
		if (ErrorReporter.getClickRunnable(owner.host) != null) {
			ErrorReporter.getClickRunnable(owner.host).run();
		}
	}
}
