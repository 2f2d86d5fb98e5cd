/*
 * Interstitial listener whose four callbacks all have empty bodies, so result, dismiss, click and
 * ready events are dropped.
 */
package com.welrenex;

public class NullAdListener implements InterstitialController.Listener {
	
	public final ChartboostAdProvider owner;

	public NullAdListener(ChartboostAdProvider owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean completed) {
	}

	@Override
	public void adDismissed() {

	}

	@Override
	public void adClicked() {
		

	}

	@Override
	public void onReady() {

	}



}
