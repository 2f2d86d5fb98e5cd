/*
 * Touch listener for a video player that acts on every touch event. It shows or hides the button
 * bar according to showButtons and shows the volume bar when the player allows it. It also runs
 * the player's hider runnable on the player's executor and passes the touch point, scaled from
 * view to content coordinates, to the player's touch callback. It returns false, so the view still
 * handles the touch.
 */
package com.welrenex;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

public class VolumeTouchListener implements View.OnTouchListener {
	public final VideoPlayer owner;
	public final boolean showButtons;
	public final View buttonsView;
	public final SeekBar volumeBar;

	public VolumeTouchListener(VideoPlayer r, boolean showButtons, View buttonsView, SeekBar volumeBar) {
		this.owner=r;
		this.showButtons=showButtons;
		this.buttonsView = buttonsView;
		this.volumeBar=volumeBar;
	}
	public final PointF scaleTouchPoint(View v, MotionEvent event) {
		
		VideoPlayer.getLogger().debug("==remo== view size: " + v.getWidth() + " x "
				+ v.getHeight());
		float x = event.getX();
		float y = event.getY();
		VideoPlayer.getLogger().debug("==remo== touch event: " + x + " x " + y);
		// dividing content size by view size because touches have
		// to be scaled according to content size
		float xRatio = (float) VideoPlayer.getWidth(owner) / v.getWidth();
		float yRatio = (float) VideoPlayer.getHeight(owner) / v.getHeight();
		VideoPlayer.getLogger().debug("==remo== touch event ratio: " + xRatio);
		
		PointF scaledTouchPoint = new PointF(xRatio * x, yRatio * y);
		VideoPlayer.getLogger().debug("==remo== touch event content: " + scaledTouchPoint);
		return scaledTouchPoint;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Runs on every action alike, whether down, move or up.
		if (showButtons) {
			buttonsView.setVisibility(View.VISIBLE);
		} else {
			buttonsView.setVisibility(View.GONE);
		}

		VideoPlayer.getLogger().debug("postdelaycheck buttonsbottom.visible ");

		// The volume bar is only ever shown here, never hidden, so showButtons false leaves it as
		// it was.
		if (VideoPlayer.isVolumeBarEnabled(owner) && showButtons) {
			VideoPlayer.getLogger().debug("postdelaycheck volumebar.visible ");
			volumeBar.setVisibility(View.VISIBLE);
		}

		if (VideoPlayer.getHiderRunnable(owner)!=null) {
			VideoPlayer.getLogger().debug("postdelaycheck execute hider runnable");
			VideoPlayer.getExecutor(owner).execute(VideoPlayer.getHiderRunnable(owner));
		}
		
		if (VideoPlayer.getTouchCallback(owner) != null) {
			PointF scaledTouchPoint = scaleTouchPoint(v, event);
			VideoPlayer.getTouchCallback(owner).call(scaledTouchPoint);

		}
		
		return false;
	}
}
