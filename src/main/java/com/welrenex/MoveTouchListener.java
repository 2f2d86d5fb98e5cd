/*
 * Touch listener that consumes move events and returns false for every other action. Because of
 * this, the view's own touch handling receives every event except moves.
 */
package com.welrenex;

import android.view.MotionEvent;
import android.view.View;

public class MoveTouchListener implements View.OnTouchListener {
	public final WebViewSetupTask owner;
	public MoveTouchListener(final WebViewSetupTask owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		return (event.getAction() == MotionEvent.ACTION_MOVE);
	}
}
