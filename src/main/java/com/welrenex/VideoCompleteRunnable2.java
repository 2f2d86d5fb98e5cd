package com.welrenex;

/**
 * Forwards how the video ended to the dispatcher's listener: skipped unless it completed.
 */
public class VideoCompleteRunnable2 implements Runnable {

	public final AdStateListener3 owner;
	public final boolean completed;

	public VideoCompleteRunnable2(AdStateListener3 v, boolean b) {
		owner =v;
		completed=b;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.host.owner).videoCompleted(!completed);
	}

}
