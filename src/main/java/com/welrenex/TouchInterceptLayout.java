/*
 * RelativeLayout that sees touches on their way to its child views and calls the overlay's
 * callback on each ACTION_UP. It does not take the event away from the children, since
 * interception is left to the default RelativeLayout behaviour.
 */
package com.welrenex;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchInterceptLayout extends RelativeLayout {

	public final OverlayAdView owner;

	public TouchInterceptLayout(OverlayAdView overlayAdView, Context activity) {
		super(activity);
		owner=overlayAdView;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		OverlayAdView.getLogger().debug("empty intercept touch event");
		if (OverlayAdView.getCallback(owner) != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				OverlayAdView.getCallback(owner).call(null);
			}
		}
		return super.onInterceptTouchEvent(event);
	}
	
}
