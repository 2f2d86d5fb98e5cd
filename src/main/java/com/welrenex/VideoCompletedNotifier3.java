package com.welrenex;

public class VideoCompletedNotifier3 implements Runnable {

	public final NativeAd2 owner;
	public VideoCompletedNotifier3(NativeAd2 owner) {
		this.owner=owner;
	}
	
	@Override
	public void run() {
		
		// Reports completion to the adapter's callback with the flag false.
		AdCallbackRouter.getListener(owner.adapter).videoCompleted(false);
	}
	
}
