/*
 * Runnable that reports a completed video, always with true, to the listener AdCallbackRouter
 * returns for holder.host.owner.
 */
package com.welrenex;

public class VideoCompletedRunnable2 implements Runnable {

	public final AdStateListener3 holder;

	public VideoCompletedRunnable2(AdStateListener3 holder) {

		this.holder = holder;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(holder.host.owner).videoCompleted(true);
	}

}
