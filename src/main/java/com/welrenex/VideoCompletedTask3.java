/*
 * Delivers a video completion result to the router's listener for holder.host.owner, on whichever
 * thread runs this task.
 */
package com.welrenex;

public class VideoCompletedTask3 implements Runnable {
	
	public final AdEventForwarder holder;
	public final boolean completed;

	public VideoCompletedTask3(AdEventForwarder holder, boolean completed) {
		this.holder = holder;
		this.completed = completed;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(holder.host.owner).videoCompleted(completed);
	}
}
