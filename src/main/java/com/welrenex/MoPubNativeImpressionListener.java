package com.welrenex;

import com.welrenex.android.context.module.mopub.MoPubRefreshedNativeAd;

/**
 * Only impressions act; load and dismiss are ignored.
 */
public class MoPubNativeImpressionListener implements AdContent {

	public final MoPubRefreshedNativeAd nativeAd;

	public MoPubNativeImpressionListener(MoPubRefreshedNativeAd moPubRefreshedNativeAd) {
		nativeAd=moPubRefreshedNativeAd;
	}

	@Override
	public void onStart(AdPlacement ap) {
	}

	@Override
	public void onImpression(AdPlacement ap) {
		
		MoPubRefreshedNativeAd.logger.debug("post impresssion");
		// An impression runs the ad's onStart callback with the placement.
		nativeAd.onStart.call(ap);
	}

	@Override
	public void onDismissed(AdPlacement ap) {
	}

}
