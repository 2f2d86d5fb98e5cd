package com.welrenex;

import android.app.Activity;

import com.inmobi.ads.InMobiInterstitial;

/**
 * Builds the manager's InMobi interstitial in the activity and starts its load. A placement id
 * that is not a number marks the manager shown, which ends the provider's wait.
 */
public class InMobiLoader implements Runnable {

	public final InMobiInterstitialManager owner;
	public final Activity activity;

	public InMobiLoader(InMobiInterstitialManager owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void run() {
		long placementId;
		try {
			placementId = Long.parseLong(InMobiInterstitialManager.getPlacementId(owner));
		} catch (NumberFormatException e) {
			InMobiInterstitialManager.getLogger().error("bad placement id", e);
			InMobiInterstitialManager.setShown(owner, true);
			return;
		}
		InMobiInterstitialManager.setInterstitial(owner, new InMobiInterstitial(activity, placementId, new InMobiAdListener(this)));
		InMobiInterstitialManager.getInterstitial(owner).load();
	}
}
