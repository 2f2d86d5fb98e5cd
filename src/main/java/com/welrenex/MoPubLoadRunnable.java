/*
 * Starts loading a MoPub ad for the given loader state. A VIDEO spec goes through the SDK's static
 * rewarded-video API. Any other spec builds an interstitial bound to the activity, attaches a
 * listener to it and loads it.
 */
package com.welrenex;

import android.app.Activity;

import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.welrenex.android.configuration.AdSpec;

/**
 * Starts a MoPub interstitial load for its session (a rewarded video for VIDEO); the listener records the outcome there.
 */
public class MoPubLoadRunnable implements Runnable {

	public final MoPubAdProvider owner;
	public final AdLoader3 mopubAd;
	public final Activity activity;

	public MoPubLoadRunnable(MoPubAdProvider owner, AdLoader3 mopubAd, Activity activity) {
		this.owner = owner;
		this.mopubAd = mopubAd;
		this.activity = activity;
	}

	@Override
	public void run() {
		// The rewarded-video listener is set through a static SDK call before the load starts, so
		// the load's callbacks reach this runnable's adapter.
		if (mopubAd.adSpec == AdSpec.VIDEO) {
			MoPubRewardedVideos.setRewardedVideoListener(new RewardedVideoListenerAdapter(this));
			MoPubRewardedVideos.loadRewardedVideo(mopubAd.adUnitId);
			return;
		}
		mopubAd.interstitial = new MoPubInterstitial(activity, MoPubAdProvider.getAdUnitId(owner));
		mopubAd.interstitial.setInterstitialAdListener(new MoPubInterstitialListener(this));
		mopubAd.interstitial.load();
	}
}
