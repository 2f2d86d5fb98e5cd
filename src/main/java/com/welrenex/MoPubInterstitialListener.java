/*
 * Bridges MoPub interstitial callbacks to the AdLoader3 state of the owning load runnable's ad.
 * Clicks, dismissals and shows are passed to the ad's listener when one is set. Load success and
 * failure only set flags on the ad for other code to read.
 */
package com.welrenex;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.welrenex.AdLoader3.Listener;

public class MoPubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {

	public MoPubInterstitialListener(MoPubLoadRunnable contextToWrap) {
		owner = contextToWrap;
	}

	public final MoPubLoadRunnable owner;

	@Override
	public void onInterstitialClicked(MoPubInterstitial arg0) {
		Listener listener = AdLoader3.getListener(owner.mopubAd);
		
		if(listener != null) {
			
			listener.adClicked();
		}
		 
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial arg0) {
		
		Listener listener = AdLoader3.getListener(owner.mopubAd);
		
		if(listener != null) {
			
			listener.adDismissed();
		}
		
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial arg0, MoPubErrorCode arg1) {
		AdLoader3.getLogger().info("MoPub onInterstitialFailed");
		// The error code is not inspected; only the failed flag is recorded.
		AdLoader3.setFailed(owner.mopubAd,true);
		
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial ad) {
		AdLoader3.getLogger().info("MoPub onInterstitialLoaded");
		AdLoader3.setLoaded(owner.mopubAd,true);
		
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial arg0) {
		
		Listener listener = AdLoader3.getListener(owner.mopubAd);
		
		if(listener != null) {
			listener.onShown();
		}
		
	}

}
