package com.welrenex;

import android.graphics.drawable.BitmapDrawable;

/**
 * Puts the loaded close image on the loader's close button; it touches a view, so it runs on the
 * loader's handler.
 */
public class CloseButtonRunnable implements Runnable {

	public final CloseButtonLoader4 owner;
	public final BitmapDrawable drawable;

	public CloseButtonRunnable(CloseButtonLoader4 owner, BitmapDrawable drawable) {
		this.owner = owner;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		owner.closeButton.setImageDrawable(drawable);
	}
}
