/*
 * Runnable that reports an ad dismissal to the listener found through the holder's host ad holder.
 */
package com.welrenex;

public class DismissNotifier implements Runnable {
	
	public final DismissHolder holder;
	
	public DismissNotifier(final DismissHolder host) {
		holder=host;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(holder.host.adHolder).adDismissed();
	}

}
