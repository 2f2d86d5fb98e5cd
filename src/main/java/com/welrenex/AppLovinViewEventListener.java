package com.welrenex;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

/**
 * Hears a banner click leave the app; the click itself is recorded by AppLovinClickHandler.
 */
public class AppLovinViewEventListener implements AppLovinAdViewEventListener {

	public final AppLovinAdSession owner;
	public final PropertyHolder propertyHolder;

	public AppLovinViewEventListener(AppLovinAdSession owner, PropertyHolder propertyHolder) {
		this.owner = owner;
		this.propertyHolder = propertyHolder;
	}

	@Override
	public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
		AppLovinAdSession.getLog().debug("applovin banner left application");
	}
}
