package com.welrenex;

/**
 * Runnable that reports the start to the dispatcher's listener.
 */
public class ShownEventTxTask implements Runnable {

	public final InterstitialListener source;

	public ShownEventTxTask(InterstitialListener source) {
		this.source = source;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(source.owner.owner).videoStarted();
	}
}
