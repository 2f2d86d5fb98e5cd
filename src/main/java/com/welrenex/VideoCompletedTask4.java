/*
 * Runnable that forwards the completed flag to the listener AdCallbackRouter returns for
 * source.owner.owner, when run executes.
 */
package com.welrenex;

public class VideoCompletedTask4 implements Runnable{
	public final AdListenerBridge source;
	public final boolean completed;
	
	
	
	public VideoCompletedTask4(AdListenerBridge source2, boolean completed2) {
		source = source2;
		completed = completed2;
	}



	@Override
	public void run() {
		AdCallbackRouter.getListener(source.owner.owner).videoCompleted(completed);
	}
}
