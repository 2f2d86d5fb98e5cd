package com.welrenex;

/**
 * Runnable that reports the dismissal to the dispatcher's listener.
 */
public class DismissedEventTxTask implements Runnable {

	public final InterstitialListener source;

	public DismissedEventTxTask(InterstitialListener source) {
		this.source = source;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(source.owner.owner).adDismissed();
	}
}
