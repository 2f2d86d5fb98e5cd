/*
 * Runnable that sets the overlay's close button image to the holder's drawable; since it changes a
 * view, it must run on the UI thread.
 */
package com.welrenex;

public class CloseDrawableSetter implements Runnable {

	public final OverlayCloseInflater inflater;
	public final BitmapDrawableHolder drawableHolder;

	public CloseDrawableSetter(OverlayCloseInflater inflater, BitmapDrawableHolder draw) {
		this.inflater = inflater;
		this.drawableHolder = draw;
	}

	@Override
	public void run() {
		OverlayAdView.getCloseButton(inflater.overlay).setImageDrawable(drawableHolder.getDrawable());
	}
}
