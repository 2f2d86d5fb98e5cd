package com.welrenex;

/**
 * Reports a click to the listener for owner.view. That listener must be set.
 */
public class AdClickNotifier6 implements Runnable{
	public final VideoAdController owner;

	public AdClickNotifier6(VideoAdController videoAdController) {
		this.owner=videoAdController;
	}

	@Override
	public void run() {
			VideoAdManager.getListener(owner.view).adClicked();
	}

}
