package com.welrenex;

/**
 * Reports a video start heard by a SessionizerVideoListener to its dispatcher's listener.
 */
public class SessionVideoStartTask implements Runnable {
	public final SessionizerVideoListener owner;

	public SessionVideoStartTask(SessionizerVideoListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(owner.session.owner).videoStarted();
	}
}
