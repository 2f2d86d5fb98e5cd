/*
 * Touch listener that maps a press and a release on an ImageView into image coordinates. It hands
 * both points to the AdController, which handles the touch and stores a gesture result. The down
 * point is kept between events so that the up event can be paired with it.
 */
package com.welrenex;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageTouchListener implements View.OnTouchListener {
	
	
	
	public final AdController owner;
	public PointF upPoint;
	public PointF downPoint;

	public ImageTouchListener(AdController c) {
		owner=c;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false lets other handlers still see the event, and the method returns false on
		// every other path too.
		if (AdController.getImage(owner)==null || !(v instanceof ImageView)) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Clears the controller's previous touch points before a new press starts.
			AdController.setTouchPoints(owner,null,null);
			downPoint=TouchMapping.toImagePoint((ImageView)v, event, AdController.getImage(owner));
			break;
		case MotionEvent.ACTION_UP:
			upPoint=TouchMapping.toImagePoint((ImageView)v, event, AdController.getImage(owner));
			// If no press was seen first, downPoint still holds the previous gesture's point, or
			// null.
			AdController.handleTouch(owner,downPoint, upPoint);
			AdController.setGestureResult(owner,AdController.getGestureDetector(owner).detect(AdController.getGestureState(owner), downPoint, upPoint));
			break;
		}
	return false;
	}




}
