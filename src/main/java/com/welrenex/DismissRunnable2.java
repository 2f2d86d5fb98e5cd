package com.welrenex;

public class DismissRunnable2 implements Runnable {

	public final VideoCompleteOwner owner;

	public DismissRunnable2(VideoCompleteOwner videoCompleteOwner) {
		owner=videoCompleteOwner;
	}

	/**
	 * Reports dismissal to the router's listener, looked up when this runs.
	 */
	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.outer.router).adDismissed();
	}

}
