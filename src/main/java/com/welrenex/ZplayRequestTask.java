/*
 * Asks the PlayableAds SDK for the controller's placement and acts as its preloading listener. It
 * sets the controller's loaded flag on success or its dismissed flag on failure.
 */
package com.welrenex;

import com.playableads.PlayPreloadingListener;
import com.playableads.PlayableAds;

/**
 * Requests the controller's playable ad; a load marks it loaded, a failure marks it dismissed.
 */
public class ZplayRequestTask implements Runnable, PlayPreloadingListener {

	public final IronSourceAdController owner;

	public ZplayRequestTask(IronSourceAdController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Passing this object as the listener routes the SDK's result back to the two callbacks
		// below.
		PlayableAds.getInstance().requestPlayableAds(IronSourceAdController.getPlacementId(owner), this);
	}

	@Override
	public void onLoadFinished() {
		IronSourceAdController.getLogger().debug("Zplay loaded");
		IronSourceAdController.setAdLoaded(owner, true);
	}

	@Override
	public void onLoadFailed(int errorCode, String message) {
		IronSourceAdController.getLogger().debug("Zplay load failed " + errorCode + " " + message);
		// A failure sets dismissed, not a failed flag, and leaves loaded as it was.
		IronSourceAdController.setDismissed(owner, true);
	}
}
