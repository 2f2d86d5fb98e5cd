/*
 * Runnable that calls videoStarted on the listener AdCallbackRouter returns for
 * owner.holder.delegate.
 */
package com.welrenex;

public class VideoStartedTask implements Runnable {
	public final VideoStartHolder owner;

	public VideoStartedTask(VideoStartHolder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.holder.delegate).videoStarted();
	}
}
