package com.welrenex;

import android.view.View;

/**
 * Shows the hidden close button once the hider's delay has passed.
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
		long left = (long) (owner.delaySeconds * 1000) - owner.tracker.getElapsed();
		if (left > 0) {
			owner.handler.postDelayed(this, left);
		} else {
			closeButton.setVisibility(View.VISIBLE);
		}
	}
}
