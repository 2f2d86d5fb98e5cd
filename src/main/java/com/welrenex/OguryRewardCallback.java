/*
 * Maps Ogury opt-in video callbacks onto the owning manager's listener and flags. A load sets the
 * loaded flag; an error, no available ad or a failed load set the shown flag; display calls
 * onStarted; close reports completion and then dismissal. The reward seen in onAdRewarded is kept
 * in the rewarded field until close reads it.
 */
package com.welrenex;

import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

public class OguryRewardCallback implements PresageOptinVideoCallback {

	public final PresageLoader owner;

	public boolean rewarded;

	public OguryRewardCallback(PresageLoader cowner) {
		super();
		owner = cowner;
	}

	@Override
	public void onAdAvailable() {
		OguryInterstitialManager.getLogger().info("ogury reward ad available");
	}

	@Override
	public void onAdClosed() {
		OguryInterstitialManager.getLogger().info("ogury reward ad closed");
		// The listener may be null, so each forwarding call checks it first, while the flag
		// updates run either way.
		if (OguryInterstitialManager.getListener(owner.owner) != null) {
			// The argument is the inverse of rewarded: after a non-null reward item it is false,
			// and with no reward before close it is true.
			OguryInterstitialManager.getListener(owner.owner).onVideoCompleted(!rewarded);
			OguryInterstitialManager.getListener(owner.owner).adDismissed();
		}
	}

	@Override
	public void onAdDisplayed() {
	    OguryInterstitialManager.getLogger().info("ogury reward ad displayed");
		if (OguryInterstitialManager.getListener(owner.owner)!=null) {
			OguryInterstitialManager.getListener(owner.owner).onStarted();
		}
	}

	@Override
	public void onAdError(int errorCode) {
		OguryInterstitialManager.getLogger().info("ogury reward on ad error " +errorCode);
		if (OguryInterstitialManager.getListener(owner.owner)!=null) {
			OguryInterstitialManager.getListener(owner.owner).adDismissed();
		}
		OguryInterstitialManager.setShown(owner.owner, true);
	}

	@Override
	public void onAdLoaded() {
		OguryInterstitialManager.setLoaded(owner.owner, true);
		OguryInterstitialManager.getLogger().info("ogury reward an ad in loaded, ready to be shown");
	}

	@Override
	public void onAdNotAvailable() {
		OguryInterstitialManager.setShown(owner.owner, true);
        OguryInterstitialManager.getLogger().info("ogury reward no ad available");
	}

	@Override
	public void onAdNotLoaded() {
		OguryInterstitialManager.setShown(owner.owner, true);
		OguryInterstitialManager.getLogger().info("ogury reward on ad not loaded");
	}

	@Override
	public void onAdRewarded(RewardItem rewardItem) {
		OguryInterstitialManager.getLogger().info("ogury reward ogury rewardItem " + rewardItem);
		// A null reward item clears the flag rather than keeping an earlier reward.
		rewarded = rewardItem != null;
	}

}
