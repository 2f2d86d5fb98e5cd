/*
 * Records where a touch on MRAID ad content goes down and comes up, using the owner's toPoint, and
 * passes both points to MraidAd.handleTouch on release. It returns false for every event, so the
 * view's own touch handling still runs.
 */
package com.welrenex;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class TouchPointListener implements View.OnTouchListener {
	public final MraidAd owner;
	public PointF downPoint;
	public PointF upPoint;

	public TouchPointListener(MraidAd mraidAd) {
		owner = mraidAd;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {

		try {
			int action = event.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// A new press first resets the owner's touch points to null, and only then records
				// the down point.
				MraidAd.handleTouchPoints(owner, null, null);
				downPoint = owner.toPoint(v, event);
				MraidAd.getLog().debug("ad content down coordinate: " + downPoint);
				break;
			case MotionEvent.ACTION_UP:
				upPoint = owner.toPoint(v, event);
				MraidAd.getLog().debug("ad content up coordinate: " + upPoint);
				// Focus is taken before the touch is handled, so the content view is focused when
				// handleTouch runs.
				if (!v.hasFocus()) {
					v.requestFocus();
				}

				MraidAd.handleTouch(owner, downPoint, upPoint);
				break;
			}

		} catch (Throwable t) {
			// Any Throwable is logged and swallowed, so a failure here does not stop touch
			// dispatch.
			MraidAd.getLog().error("ERROR:", t);
		}

		return false;
	}

}
