package com.welrenex;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives a web view outside an activity the focus when it is touched, so its page takes keys.
 */
public class WebViewTouchListener implements View.OnTouchListener {
	public final WebViewBridge owner;

	public WebViewTouchListener(WebViewBridge owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !v.hasFocus()) {
			v.requestFocus();
		}
		return false;
	}
}
