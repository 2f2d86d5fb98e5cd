/*
 * Runnable that reports a dismissal to the listener reached through holder.parent.router.
 */
package com.welrenex;

public class DismissNotifier2 implements Runnable {

	public final DismissHolder holder;

	public DismissNotifier2(DismissHolder helper) {
		holder = helper;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(holder.parent.router).adDismissed();
	}

}
