package com.welrenex;

/**
 * Reports a presented ad's start, as heard by an AdEventListener3, to the dispatcher's listener.
 */
public class ShownTask implements Runnable {
	public final AdEventListener3 owner;

	public ShownTask(AdEventListener3 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.owner.owner).videoStarted();
	}
}
