package com.welrenex;

/**
 * Reports to the holder's ad listener, through its router, how an interstitial's video ended.
 */
public class CompletedTask implements Runnable {

	public final AdEventListener2 listener;
	public final boolean complete;

	public CompletedTask(AdEventListener2 listener, boolean complete) {
		this.listener = listener;
		this.complete = complete;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(listener.host.owner).videoCompleted(!complete);
	}
}
