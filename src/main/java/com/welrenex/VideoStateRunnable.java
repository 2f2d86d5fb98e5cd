/*
 * Runnable that reports the completed flag fixed at construction to the listener AdCallbackRouter
 * returns for owner.owner.owner, so one class covers both finished and unfinished plays.
 */
package com.welrenex;

public class VideoStateRunnable implements Runnable{

	public final AdEventForwarder2 owner;
	public final boolean completed;

	public VideoStateRunnable(AdEventForwarder2 owner, boolean completed) {
		this.owner = owner;
		this.completed = completed;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.owner.owner).videoCompleted(completed);		
	}

}
