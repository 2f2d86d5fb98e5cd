/*
 * Runnable that reports a click to the dispatcher listener reached through the interstitial
 * listener's owner chain.
 */
package com.welrenex;

public class ClickedEventTxTask implements Runnable {

	public final InterstitialListener source;

	public ClickedEventTxTask(InterstitialListener source) {
		super();
		this.source = source;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(source.owner.owner).adClicked();

	}

}
