/*
 * The SDK instance, spec and zone id are all read from the session. A single AppLovinLoadListener
 * tied to this loader receives the result in every branch.
 */
package com.welrenex;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.welrenex.android.configuration.AdSpec;

/**
 * Loads the session's ad from its zone: a banner view for banner and MREC specs, a rewarded
 * interstitial for rewarded specs, else an interstitial. Runs on the main looper.
 */
public class AppLovinLoader implements Runnable {

	public final AppLovinAdSession session;

	public AppLovinLoader(AppLovinAdSession session) {
		this.session = session;
	}

	@Override
	public void run() {
		final AppLovinSdk sdk = AppLovinSdk.getInstance(AppLovinAdSession.getContext(session));
		final AdSpec spec = AppLovinAdSession.getAdSpec(session);
		final String zoneId = AppLovinAdSession.getZoneId(session);
		final AppLovinAdLoadListener listener = new AppLovinLoadListener(this);
		AppLovinAdSession.getLog().debug("AppLovin load " + spec + " zone " + zoneId);
		if (spec == AdSpec.STATIC_BANNER || spec == AdSpec.STATIC_MREC) {
			final AppLovinAdSize size = spec == AdSpec.STATIC_MREC ? AppLovinAdSize.MREC : AppLovinAdSize.BANNER;
			// The sized AppLovinAdView is stored on the session before the load starts. For
			// example, STATIC_MREC gets the MREC size and STATIC_BANNER gets BANNER.
			AppLovinAdSession.setAdView(session, new AppLovinAdView(size, AppLovinAdSession.getContext(session)));
			sdk.getAdService().loadNextAdForZoneId(zoneId, listener);
		} else if (spec == AdSpec.REWARDED_VIDEO || spec == AdSpec.REWARDED_VIDEO_TABLET) {
			// setIncentivizedAd returns the ad it stores, so preload runs on the instance the
			// session keeps. AppLovinShowTask later finds it non-null and shows it as rewarded.
			AppLovinAdSession.setIncentivizedAd(session, AppLovinIncentivizedInterstitial.create(zoneId, sdk)).preload(listener);
		} else {
			// Any other spec loads through the ad service with no view and no incentivized ad
			// stored.
			sdk.getAdService().loadNextAdForZoneId(zoneId, listener);
		}
	}
}
