package com.welrenex;

/**
 * Routes the completion flag to the router entry for the owning session id.
 */
public class VideoCompletedAltTask implements Runnable{
	public final AltAdListenerBridge source;
	public final boolean completed;
	
	
	
	public VideoCompletedAltTask(AltAdListenerBridge source2, boolean completed2) {
		source = source2;
		completed = completed2;
	}



	@Override
	public void run() {
		AdCallbackRouter.getListener(source.owner.sessionId).videoCompleted(completed);
	}
}
