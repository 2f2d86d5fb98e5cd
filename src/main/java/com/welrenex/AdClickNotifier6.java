package com.welrenex;

/**
 * Reports a click to the controller's listener.
 */
public class AdClickNotifier6 implements Runnable{
	public final VideoAdController owner;

	public AdClickNotifier6(VideoAdController videoAdController) {
		this.owner=videoAdController;
	}

	@Override
	public void run() {
			owner.listener.adClicked();
	}

}
