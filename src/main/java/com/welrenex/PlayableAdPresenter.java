package com.welrenex;

import com.playableads.PlayableAds;

/**
 * Presents the controller's playable ad; its events go to the controller's listener.
 */
public class PlayableAdPresenter implements Runnable {

	public final IronSourceAdController task;

	public PlayableAdPresenter(IronSourceAdController task) {
		this.task = task;
	}

	@Override
	public void run() {
		PlayableAds.getInstance().presentPlayableAD(IronSourceAdController.getPlacementId(task), new ZplayListener(this));
	}
}
