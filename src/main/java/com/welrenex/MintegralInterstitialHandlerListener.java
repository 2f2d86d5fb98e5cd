/*
 * Turns the plain interstitial handler's callbacks into state on the loader's host ad. Load
 * success sets loaded; load failure logs and sets shown, so the ad counts as done. Show success,
 * show failure, close and click go to the host's current listener, and a failed show is reported
 * as a dismissal.
 */
package com.welrenex;

import com.mintegral.msdk.out.InterstitialListener;

/**
 * Maps a plain Mintegral interstitial's events onto the ad's flags and its listener.
 */
public class MintegralInterstitialHandlerListener implements InterstitialListener {

	public final MintegralAdLoader owner;

	public MintegralInterstitialHandlerListener(MintegralAdLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onInterstitialLoadSuccess() {
		MintegralAd.setLoaded(owner.host, true);
	}

	@Override
	public void onInterstitialLoadFail(String message) {
		MintegralAd.getLogger().info("mintegral interstitial load failed " + message);
		MintegralAd.setShown(owner.host, true);
	}

	@Override
	public void onInterstitialShowSuccess() {
		MintegralAd.getListener(owner.host).onShown();
	}

	@Override
	public void onInterstitialShowFail(String message) {
		MintegralAd.getListener(owner.host).adDismissed();
	}

	@Override
	public void onInterstitialClosed() {
		MintegralAd.getListener(owner.host).adDismissed();
	}

	@Override
	public void onInterstitialAdClick() {
		MintegralAd.getListener(owner.host).adClicked();
	}
}
