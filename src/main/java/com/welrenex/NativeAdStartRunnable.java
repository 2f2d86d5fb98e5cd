package com.welrenex;

import com.applovin.adview.AppLovinAdView;

/**
 * Puts the session's banner view into the shown layout and renders the loaded ad in it.
 */
public class NativeAdStartRunnable implements Runnable {

	public final LayoutStartCallback owner;

	public NativeAdStartRunnable(LayoutStartCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		final AppLovinAdView adView = AppLovinAdSession.getAdView(owner.owner);
		if (adView.getParent() == null) {
			owner.layout.addView(adView);
		}
		adView.renderAd(AppLovinAdSession.getAd(owner.owner));
	}
}
