/*
 * Loading initializes Unity Ads with the wrapper's ad id and this object as listener, then loads
 * the wrapper's placement. Callbacks for any other placement are ignored. For the wrapper's
 * placement, start and finish go to the wrapper's listener, and an error marks the wrapper failed
 * only while it is neither ready nor shown.
 */
package com.welrenex;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Initializes Unity Ads and loads the wrapper's placement, then passes that placement's show
 * events to the wrapper's listener. An error before the placement is ready fails the load.
 */
public class UnityLoadRunnable implements Runnable, IUnityAdsListener {
	public final UnityAdWrapper owner;
	public final Activity activity;

	public UnityLoadRunnable(UnityAdWrapper owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void run() {
		UnityAds.initialize(activity, UnityAdWrapper.getAdId(owner), this);
		UnityAds.load(UnityAdWrapper.getPlacementId(owner));
	}

	@Override
	public void onUnityAdsReady(String placementId) {
		UnityAdWrapper.getLogger().debug("Unity ready " + placementId);
	}

	@Override
	public void onUnityAdsStart(String placementId) {
		if (placementId.equals(UnityAdWrapper.getPlacementId(owner))) {
			UnityAdWrapper.getListener(owner).onReady();
		}
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
		if (!placementId.equals(UnityAdWrapper.getPlacementId(owner))) {
			return;
		}
		UnityInterstitialManager.UnityAdListener listener = UnityAdWrapper.getListener(owner);
		// Only mapped cases 2 and 3 report a result, false and true; every other state reports
		// none, yet adDismissed still follows each finish of this placement.
		switch (UnityFinishStateMap.$SwitchMap$com$unity3d$ads$UnityAds$FinishState[result.ordinal()]) {
		case 2:
			listener.onResult(false);
			break;
		case 3:
			listener.onResult(true);
			break;
		default:
			break;
		}
		listener.adDismissed();
	}

	@Override
	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
		UnityAdWrapper.getLogger().debug("Unity error " + error + " " + message);
		// Once the ad is ready or shown, an error leaves failed untouched, so a late error can't
		// turn a good load into a failure.
		if (!owner.isReady() && !owner.isShown()) {
			owner.failed = true;
		}
	}
}
