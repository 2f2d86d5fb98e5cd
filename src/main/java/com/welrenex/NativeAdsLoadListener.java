package com.welrenex;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.List;

/**
 * Keeps the first loaded native ad on the session and raises its loaded flag; a failure sets the
 * session's failed (reward-granted) flag, as AppLovinLoadListener does.
 */
public class NativeAdsLoadListener implements AppLovinNativeAdLoadListener {

	public final AppLovinAdSession session;

	public NativeAdsLoadListener(AppLovinAdSession session) {
		this.session = session;
	}

	@Override
	public void onNativeAdsLoaded(List<AppLovinNativeAd> ads) {
		AppLovinAdSession.setNativeAd(session, ads.get(0));
		AppLovinAdSession.setAdLoaded(session, true);
	}

	@Override
	public void onNativeAdsFailedToLoad(int errorCode) {
		AppLovinAdSession.getLog().info("applovin native failed errorCode: " + errorCode);
		AppLovinAdSession.setRewardGranted(session, true);
	}
}
