/*
 * Runnable for the player view callbacks: it replaces placeholders in the video config's close
 * URLs through the controller's tracker, sends them with an impression context built from the
 * controller's context, then re-enables the view.
 */
package com.welrenex;

public class DispatchRunnable implements Runnable {

	public final PlayerViewCallbacks owner;

	public DispatchRunnable(PlayerViewCallbacks cowner) {
		super();
		owner = cowner;
	}

	@Override
	public void run() {
		// Fires the close trackers before the view takes touches again.
		TrackingClient.trackAll(new ImpressionContext(VideoAdController.getContext(owner.owner)), 
		    VideoAdController.getTracker(owner.owner).replaceAllPlaceholders(
		        VideoAdController.getVideoConfig(owner.owner).getCloseUrls()
		        ));
		
		owner.view.setEnabled(true);
	}

}
