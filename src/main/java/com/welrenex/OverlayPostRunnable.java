package com.welrenex;

/**
 * Puts the callback's target on screen through its overlay manager, on the handler's thread.
 */
public class OverlayPostRunnable implements Runnable {

	public final HandlerPostCallback owner;

	public OverlayPostRunnable(HandlerPostCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		OverlayManager.attach(owner.owner, owner.target);
	}
}
