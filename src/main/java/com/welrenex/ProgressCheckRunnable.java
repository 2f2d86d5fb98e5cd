package com.welrenex;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows a playing VAST video on the main looper: fires each tracker as its position or quartile
 * is reached, reports the start, and at the end reports completion and shows the companion ad.
 */
public class ProgressCheckRunnable implements Runnable {
	public static final long INTERVAL_MS = 250;

	public final PlayerStartTask host;
	public final Stopwatch stopwatch;
	public boolean started;

	public ProgressCheckRunnable(PlayerStartTask host, Stopwatch stopwatch) {
		this.host = host;
		this.stopwatch = stopwatch;
	}

	@Override
	public void run() {
		VastAdController controller = host.host.owner;
		VideoPlayerController listener = VastAdController.getListener(controller);
		AdStateListener video = host.videoView;
		if (!started && video.isPlaying()) {
			started = true;
			controller.listener.onVideoStarted();
		}
		List<String> due = new ArrayList<String>();
		for (ConsumableToken event : listener.getTrackingEvents(video.getCurrentPosition(), video.getDuration())) {
			event.markConsumed();
			due.add(event.getName());
		}
		if (!due.isEmpty()) {
			controller.fireTrackers(due);
		}
		if (listener.isFinished() || video.currentState == -1) {
			stopwatch.stop();
			VastAdController.getLogger().debug("video done after " + stopwatch.getElapsed() + " ms");
			controller.listener.onLoadFinished(listener.isFinished());
			new CompanionAdTask(this).run();
			return;
		}
		VastAdController.getIdentity(controller).getHandler().postDelayed(this, INTERVAL_MS);
	}
}
