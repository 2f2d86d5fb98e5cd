package com.welrenex;

/**
 * All four events are ignored; owner is not read here.
 */
public class TapjoyDefaultListener implements AdInstanceHolder.AdCallback{
	public final TapjoyPlacementManager owner;

	public TapjoyDefaultListener(TapjoyPlacementManager owner) {
		this.owner = owner;
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdResult(boolean success) {
	}

	@Override
	public void adClicked() {
	}

	@Override
	public void adDismissed() {
	}
	
}
