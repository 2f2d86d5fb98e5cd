/*
 * Reapplies the overlay's window layout for its current orientation. It paints the overlay view
 * black, updates the view in the window manager, then refreshes the owner. A throwable from those
 * steps is logged as a warning rather than propagated.
 */
package com.welrenex;

import android.graphics.Color;
import android.view.WindowManager;

public class OverlayUpdateTask implements Runnable {
	public final OverlayManager owner;

	public OverlayUpdateTask(OverlayManager overlayManager) {
		owner = overlayManager;
	}

	@Override
	public void run() {
		// The params are computed outside the try, so a failure here is not caught.
		WindowManager.LayoutParams params = OverlayManager.getLayoutParams(owner, OverlayManager.getOrientation(owner));
		try {
			OverlayManager.getView(owner).setBackgroundColor(Color.BLACK);
			OverlayManager.getLogger().info("update method " + params.screenOrientation);
			OverlayManager.getWindowManager(owner).updateViewLayout(OverlayManager.getView(owner), params);
			owner.refresh();
		} catch (Throwable e) {
			OverlayManager.getLogger().warn("<Overlay><31>, warning:", e);
		}
	}
}
