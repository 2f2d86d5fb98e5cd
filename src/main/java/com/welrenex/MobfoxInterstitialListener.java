/*
 * Turns Mobfox interstitial SDK events into the owner's state flags and listener calls. A load
 * only sets the loaded flag, showing reports onLoaded, finishing reports completion as false, and
 * closing reports completion as true and then dismissal. Clicks are forwarded as they come.
 */
package com.welrenex;

import com.mobfox.android.MobfoxSDK;

public class MobfoxInterstitialListener implements MobfoxSDK.MFXInterstitialListener {
	public final MobfoxInterstitialAd owner;

	public MobfoxInterstitialListener(MobfoxInterstitialAd owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onInterstitialClicked(final MobfoxSDK.MFXInterstitial interstitial, final String url) {
		MobfoxInterstitialAd.getLog().debug("mobfox banner clicked");
		MobfoxInterstitialAd.getListener(owner).adClicked();
	}

	@Override
	public void onInterstitialClosed(final MobfoxSDK.MFXInterstitial interstitial) {
		// On close, completion true is reported before the dismissal.
		MobfoxInterstitialAd.getListener(owner).onCompleted(true);
		MobfoxInterstitialAd.getListener(owner).adDismissed();

	}

	@Override
	public void onInterstitialFinished(final MobfoxSDK.MFXInterstitial interstitial) {
		MobfoxInterstitialAd.getListener(owner).onCompleted(false);
	}

	@Override
	public void onInterstitialLoadFailed(final MobfoxSDK.MFXInterstitial interstitial, String error) {
	                                                             
		MobfoxInterstitialAd.getLog().debug("mobfox interstitial " + error);
		// On a load failure only the owner's shown flag is set; the listener gets no call.
		MobfoxInterstitialAd.setShown(owner, true); 

	}

	@Override
	public void onInterstitialLoaded(final MobfoxSDK.MFXInterstitial interstitial) {
		MobfoxInterstitialAd.getLog().debug("mobfox interstitial loaded");
		MobfoxInterstitialAd.setLoaded(owner, true);

		 
		
	}

	@Override
	public void onInterstitialShown(final MobfoxSDK.MFXInterstitial interstitial) {
		// The listener's onLoaded fires when the ad is shown, not when it loads.
		MobfoxInterstitialAd.getListener(owner).onLoaded();

	}

}
