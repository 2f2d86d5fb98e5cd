/*
 * Runnable that reports a dismissal to the listener AdEventDispatcher returns for the owner of
 * this listener's session.
 */
package com.welrenex;

public class DismissCallbackRunnable implements Runnable {
	public final SessionizerVideoListener owner;
	
	public DismissCallbackRunnable(SessionizerVideoListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.session.owner).adDismissed();
	}
}
