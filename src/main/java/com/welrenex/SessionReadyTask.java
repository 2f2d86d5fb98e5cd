package com.welrenex;

/**
 * Reports a session's start, as heard by an AdEventForwarder22, to the dispatcher's listener.
 */
public class SessionReadyTask implements Runnable {
	public final AdEventForwarder22 owner;

	public SessionReadyTask(AdEventForwarder22 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.owner.owner).videoStarted();
	}
}
