package com.welrenex;

/**
 * Reports the owner's video as completed through its callback router.
 */
public class VideoCompletedRunnable2 implements Runnable {

	public final NativeAd2 holder;

	public VideoCompletedRunnable2(NativeAd2 holder) {

		this.holder = holder;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(holder.owner).videoCompleted(true);
	}

}
