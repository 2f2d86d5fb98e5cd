/*
 * Dismiss callback handed to the overlay's show; it does nothing and returns null.
 */
package com.welrenex;

public class OverlayDismissCallback implements Callback2<Void, Void>{

	public final OverlayShowRunnable owner;

	public OverlayDismissCallback(OverlayShowRunnable overlayShowRunnable) {
		owner = overlayShowRunnable;
	}

	@Override
	public Void call(Void input) {
		return null;
	}

}
