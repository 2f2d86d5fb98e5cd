/*
 * Runnable that reports an impression to the listener reached through holder.owner.owner, and does
 * nothing when that listener is null.
 */
package com.welrenex;

public class ImpressionNotifier implements Runnable {
	
	
	public final AdListenerBridge holder;
	
	public ImpressionNotifier(final AdListenerBridge holderIn) {
		holder=holderIn;
	}

	@Override
	public void run() {
		if(AdCallbackRouter.getListener(holder.owner.owner) != null){
			AdCallbackRouter.getListener(holder.owner.owner).adImpression();
		}
	}

}
