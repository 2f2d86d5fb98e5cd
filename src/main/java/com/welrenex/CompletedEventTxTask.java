package com.welrenex;

/**
 * Runnable that reports a completion to the dispatcher's listener.
 */
public class CompletedEventTxTask implements Runnable {

	public final InterstitialListener source;
	public final boolean completed;

	public CompletedEventTxTask(InterstitialListener source, boolean completed) {
		this.source = source;
		this.completed = completed;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(source.owner.owner).videoCompleted(completed);
	}
}
