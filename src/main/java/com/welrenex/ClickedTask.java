package com.welrenex;

/**
 * Reports a click heard by an interstitial listener: through the holder's router for an
 * AdEventListener2, through the presenter's dispatcher for an AdEventListener3.
 */
public class ClickedTask implements Runnable {

	public final AdEventListener2 listener;
	public final AdEventListener3 presenterListener;

	public ClickedTask(AdEventListener2 listener) {
		this.listener = listener;
		this.presenterListener = null;
	}

	public ClickedTask(AdEventListener3 presenterListener) {
		this.listener = null;
		this.presenterListener = presenterListener;
	}

	@Override
	public void run() {
		if (listener != null) {
			AdCallbackRouter.getListener(listener.host.owner).adClicked();
		} else {
			AdEventDispatcher.getListener(presenterListener.owner.owner).adClicked();
		}
	}
}
