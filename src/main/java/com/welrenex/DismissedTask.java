package com.welrenex;

/**
 * Reports the dismissal heard by an interstitial listener: through the holder's router for an
 * AdEventListener2, through the presenter's dispatcher for an AdEventListener3.
 */
public class DismissedTask implements Runnable {

	public final AdEventListener2 listener;
	public final AdEventListener3 presenterListener;

	public DismissedTask(AdEventListener2 listener) {
		this.listener = listener;
		this.presenterListener = null;
	}

	public DismissedTask(AdEventListener3 presenterListener) {
		this.listener = null;
		this.presenterListener = presenterListener;
	}

	@Override
	public void run() {
		if (listener != null) {
			AdCallbackRouter.getListener(listener.host.owner).adDismissed();
		} else {
			AdEventDispatcher.getListener(presenterListener.owner.owner).adDismissed();
		}
	}
}
