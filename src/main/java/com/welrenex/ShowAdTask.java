package com.welrenex;

/**
 * Shows the handler's HyprMX placement; posted to the UI thread once the ad is ready.
 */
public class ShowAdTask implements Runnable {
	public final RewardedAdHandler owner;

	public ShowAdTask(RewardedAdHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		RewardedAdHandler.getPlacement(owner).showAd();
	}
}
