/*
 * When run, reports video completion with the stored flag to the listener AdCallbackRouter returns
 * for owner.owner.owner.
 */
package com.welrenex;

public class VideoCompletedRunnable4 implements Runnable {

	public final AdStateListener2 owner;
	public final boolean completed;

	public VideoCompletedRunnable4(final AdStateListener2 inOwner, final boolean inCompleted) {
		owner = inOwner;
		completed = inCompleted;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.owner.owner).videoCompleted(completed);
	}
}
