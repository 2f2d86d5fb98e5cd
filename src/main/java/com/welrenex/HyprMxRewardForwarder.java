/*
 * Relays HyprMX rewarded placement events to the init listener's own listener. It also reports
 * start, reward and close outcomes to the rewarded ad handler's listener.
 */
package com.welrenex;

import com.hyprmx.android.sdk.core.HyprMXErrors;
import com.hyprmx.android.sdk.placement.Placement;
import com.hyprmx.android.sdk.placement.RewardedPlacementListener;

public class HyprMxRewardForwarder implements RewardedPlacementListener {

	public final HyprMxInitListener owner;
	
	public HyprMxRewardForwarder( HyprMxInitListener hyprMxInitListener) {
		owner=hyprMxInitListener;
	}
	
	@Override
	public void onAdAvailable(Placement placement) {
		owner.listener.onAdAvailable(placement);
	}

	@Override
	public void onAdClosed(Placement placement, boolean adFinished) {
		owner.listener.onAdClosed(placement, adFinished);
		// The result is the negation of adFinished: an unfinished ad reports true and a finished
		// one reports false. Dismissal is signalled after the result.
		RewardedAdHandler.getListener(owner.owner).onAdResult(!adFinished);
		RewardedAdHandler.getListener(owner.owner).adDismissed();
	}

	@Override
	public void onAdDisplayError(Placement placement, HyprMXErrors hyprMXErrors) {
		owner.listener.onAdDisplayError(placement, hyprMXErrors);	
	}

	@Override
	public void onAdNotAvailable(Placement placement) {
		owner.listener.onAdNotAvailable(placement);		
	}

	@Override
	public void onAdRewarded(Placement placement, String reward, int rewardAmount) {
		// Reward events go only to the handler's listener, as a result of false. The inner
		// listener never sees them.
		RewardedAdHandler.getListener(owner.owner).onAdResult(false);
	}

	@Override
	public void onAdStarted(Placement placement) {
		owner.listener.onAdStarted(placement);
		// Readiness is signalled after the inner listener has been told the ad started.
		RewardedAdHandler.getListener(owner.owner).onAdReady();
	}

}
