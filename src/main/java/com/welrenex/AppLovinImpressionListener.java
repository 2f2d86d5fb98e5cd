package com.welrenex;

import com.welrenex.android.context.module.applovin.AppLovinRefreshedNativeAd;

public class AppLovinImpressionListener implements AdContent {
	public final AppLovinRefreshedNativeAd ad;

	public AppLovinImpressionListener(AppLovinRefreshedNativeAd ad2) {
		this.ad=ad2;
	}

	/**
	 * Forwards only the impression to the ad's onStart callback. Attach and detach do nothing.
	 */
	@Override
	public void onImpression(AdPlacement adPlacement) {
		AppLovinRefreshedNativeAd.logger.debug("post impresssion");
		ad.onStart.call(adPlacement);
	}
	
	@Override
	public void onStart(AdPlacement adPlacement) {
		
	}
	
	
	@Override
	public void onDismissed(AdPlacement adPlacement) {
	}
}
