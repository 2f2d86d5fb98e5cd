package com.welrenex;

import android.view.View;

/**
 * Shows the close button that a CloseButtonHider hid once the hider's delay has passed since its
 * stopwatch started, checking again every 100 ms until then.
 */
public class ShowCloseButtonTask implements Runnable {

	public final CloseButtonHider owner;
	public final View closeButton;

	public ShowCloseButtonTask(CloseButtonHider owner, View closeButton) {
		this.owner = owner;
		this.closeButton = closeButton;
	}

	@Override
	public void run() {
		if (owner.tracker.getElapsed() >= owner.delaySeconds * 1000) {
			closeButton.setVisibility(View.VISIBLE);
		} else {
			owner.handler.postDelayed(this, 100);
		}
	}
}
