package com.welrenex;

/**
 * Forwards a shown Mintegral ad's events to the presenting dispatcher.
 */
public class MintegralAdListener extends InterstitialListener {

	public MintegralAdListener(AdPresenter owner) {
		super(owner);
	}
}
