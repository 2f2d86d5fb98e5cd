package com.welrenex;

/**
 * The click of a native ad whose network handles the click itself: it tells the host's listener and runs
 * the app's click runnable, if any.
 */
public class NativeAdClickAction implements Runnable {
	public final NativeAdPresenter owner;

	public NativeAdClickAction(NativeAdPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ErrorReporter.getListener(owner.host).adClicked();
		if (ErrorReporter.getClickRunnable(owner.host) != null) {
			ErrorReporter.getClickRunnable(owner.host).run();
		}
	}
}
