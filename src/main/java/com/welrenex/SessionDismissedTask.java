package com.welrenex;

/**
 * Reports a dismissal, as heard by an AdEventForwarder22, to the dispatcher's listener.
 */
public class SessionDismissedTask implements Runnable {
	public final AdEventForwarder22 owner;

	public SessionDismissedTask(AdEventForwarder22 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.owner.owner).adDismissed();
	}
}
