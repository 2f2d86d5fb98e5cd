/*
 * Creates and loads an Ogury ad with the given activity and the manager's app id. isTestMode alone
 * picks the kind: true builds an opt-in video, false an interstitial. The new ad goes through the
 * manager's setter, and the ad that setter returns is the one given a callback and loaded. Each
 * kind reports to its own callback type, and both callbacks are given this loader.
 */
package com.welrenex;

import android.app.Activity;

import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.optinvideo.PresageOptinVideo;

/**
 * Loads the manager's Ogury ad: an opt-in video for a video spec, else an interstitial.
 */
public class PresageLoader implements Runnable {

	public final OguryInterstitialManager owner;
	public final Activity activity;

	public PresageLoader(OguryInterstitialManager owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void run() {
		String adUnitId = OguryInterstitialManager.getAppId(owner);
		if (OguryInterstitialManager.isTestMode(owner)) {
			PresageOptinVideo video = OguryInterstitialManager.setOptinVideo(owner, new PresageOptinVideo(activity, adUnitId));
			video.setOptinVideoCallback(new OguryRewardCallback(this));
			video.load();
		} else {
			PresageInterstitial interstitial = OguryInterstitialManager.setInterstitial(owner, new PresageInterstitial(activity, adUnitId));
			interstitial.setInterstitialCallback(new OguryAdListener(this));
			interstitial.load();
		}
	}
}
