package com.welrenex;

/**
 * Forwards completion with the captured flag to the dispatcher's listener.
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
		AdEventDispatcher.getListener(owner.host.owner).videoCompleted(completed);
	}

}
