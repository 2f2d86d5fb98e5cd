// Stand-in for the HyprMX SDK: a rewarded placement's events.
package com.hyprmx.android.sdk.placement;

public interface RewardedPlacementListener extends PlacementListener {
	void onAdRewarded(Placement placement, String reward, int rewardAmount);
}
