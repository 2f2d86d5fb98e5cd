/*
 * Runnable that reports an ad dismissal to the listener AdEventDispatcher returns for the owner's
 * presenter owner.
 */
package com.welrenex;

public class AdDismissedRunnable2 implements Runnable {

	public final AdListenerImpl3 owner;

	public AdDismissedRunnable2(AdListenerImpl3 adListenerImpl3) {
		this.owner=adListenerImpl3;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.presenter.owner).adDismissed();
	}

}
