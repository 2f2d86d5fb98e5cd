package com.welrenex;

/**
 * Reports a partner SDK session's completion, then its dismissal, to the router's listener when run.
 */
public class SessionCompletedTask implements Runnable {

	public final SessionEventListener owner;
	public final boolean skipped;

	public SessionCompletedTask(SessionEventListener owner, boolean skipped) {
		this.owner = owner;
		this.skipped = skipped;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.host.owner).videoCompleted(skipped);
		AdCallbackRouter.getListener(owner.host.owner).adDismissed();
	}
}
