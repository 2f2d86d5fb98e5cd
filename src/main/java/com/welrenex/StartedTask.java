package com.welrenex;

/**
 * Reports to the holder's ad listener, through its router, that an interstitial's video started.
 */
public class StartedTask implements Runnable {

	public final AdEventListener2 listener;

	public StartedTask(AdEventListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(listener.host.owner).videoStarted();
	}
}
