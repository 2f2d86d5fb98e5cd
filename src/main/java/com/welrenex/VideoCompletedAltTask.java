/*
 * Runnable that passes the completed flag to the video listener that AdCallbackRouter returns for
 * the bridge's owner's owner.
 */
package com.welrenex;

public class VideoCompletedAltTask implements Runnable{
	public final AdListenerBridge source;
	public final boolean completed;
	
	
	
	public VideoCompletedAltTask(AdListenerBridge source2, boolean completed2) {
		source = source2;
		completed = completed2;
	}



	@Override
	public void run() {
		AdCallbackRouter.getListener(source.owner.owner).videoCompleted(completed);
	}
}
