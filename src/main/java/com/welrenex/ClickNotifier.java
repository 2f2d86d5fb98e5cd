/*
 * Runnable that reports an ad click to the listener found through the holder's host ad holder.
 */
package com.welrenex;

public class ClickNotifier implements Runnable {
	
	public final ClickHolder holder;
	
	public ClickNotifier(final ClickHolder host) {
		holder=host;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(holder.host.adHolder).adClicked();
	}

}
