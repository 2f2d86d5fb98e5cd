package com.welrenex;

/**
 * Reports a sessionizer video's click to the dispatcher of the session's holder.
 */
public class DelayedAdClickNotifier implements Runnable {

	public final SessionizerVideoListener owner;

	public DelayedAdClickNotifier(SessionizerVideoListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.session.owner).adClicked();
	}
}
