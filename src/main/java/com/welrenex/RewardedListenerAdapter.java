/*
 * Relays AdMob rewarded-video events to the loader that owns this listener's runnable. Load
 * success and failure set flags on that loader, leaving the application counts as a click, and
 * closing reports completion and then dismissal to the reward listener. onRewarded only records a
 * flag, and the close reads it.
 */
package com.welrenex;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Turns an AdMob rewarded video's events into its session's load state and listener calls; closing
 * reports whether the reward was earned.
 */
public class RewardedListenerAdapter implements RewardedVideoAdListener {

	public final RewardedLoadRunnable owner;
	/**
	 * Set by onRewarded and read on close; once true it stays true for this adapter.
	 */
	public volatile boolean rewarded;

	public RewardedListenerAdapter(RewardedLoadRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		AdMobLoader.setLoaded(owner.owner, true);
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		AdMobLoader.logger.info("rewarded video failed to load " + errorCode);
		AdMobLoader.setFailed(owner.owner, true);
	}

	@Override
	public void onRewardedVideoAdOpened() {
	}

	@Override
	public void onRewardedVideoStarted() {
	}

	@Override
	public void onRewarded(RewardItem reward) {
		rewarded = true;
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		AdMobSession.RewardListener listener = AdMobLoader.getRewardListener(owner.owner);
		if (listener != null) {
			listener.adClicked();
		}
	}

	@Override
	public void onRewardedVideoAdClosed() {
		AdMobSession.RewardListener listener = AdMobLoader.getRewardListener(owner.owner);
		if (listener != null) {
			// Passes !rewarded, so a close after a reward reports false and a close without one
			// reports true.
			listener.videoCompleted(!rewarded);
			listener.adDismissed();
		}
	}
}
