package com.welrenex;

/**
 * Reports a click, as heard by an AdEventForwarder22, to the dispatcher's listener.
 */
public class SessionClickedTask implements Runnable {
	public final AdEventForwarder22 owner;

	public SessionClickedTask(AdEventForwarder22 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.owner.owner).adClicked();
	}
}
