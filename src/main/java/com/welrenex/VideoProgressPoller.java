/*
 * Polls video playback on the ad store's handler. Until playback starts, it rechecks every 100 ms
 * and reports failure after 30000 ms. Once the video plays, it sets finished and keeps rechecking
 * every 100 ms. Near the end it schedules a PlaybackResumeTask; if playback stops earlier, polling
 * ends.
 */
package com.welrenex;

public class VideoProgressPoller implements Runnable {
	
	public final VideoStartRunnable host;
	public final Stopwatch timer;

	/**
	 * Set once playback is seen; later runs skip the start wait and the timeout.
	 */
	public boolean finished;
	
	public VideoProgressPoller(VideoStartRunnable host, Stopwatch timer) {
		this.host = host;
		this.timer = timer;
	}

	@Override
	public void run() {
		if ("true".equalsIgnoreCase((String) host.videoEngine.request.ad.getProperties().get("SHOW_LOGS"))) {
			WebViewAd.getLogger().debug("URLVideoRenderEngine X Video shown before playing checks");
		}
		
		// Not yet playing and under 30000 ms: check again in 100 ms.
		if (!finished &&!host.listener.isPlaying() && timer.getElapsed() < 30000) {
			WebViewAd.getAdStore(host.videoEngine.request.ad).getHandler().postDelayed(this, 100);
			return;
		} else if (!finished && timer.getElapsed() > 30000) {
			// Past 30000 ms without playback: the request fails and polling stops.
			host.videoEngine.request.callback.onFailure(new HighlanderException("failed to start"));
			return;
		}

		
		finished = true;
		
		if ("true".equalsIgnoreCase((String) host.videoEngine.request.ad.getProperties().get("SHOW_LOGS"))) {
			WebViewAd.getLogger().debug("URLVideoRenderEngine X Video shown after playing checks");
		}

		
		int videoLength = host.listener.getDuration();
		int currentPosition = host.listener.getCurrentPosition();
		
		if ("true".equalsIgnoreCase((String) host.videoEngine.request.ad.getProperties().get("SHOW_LOGS"))) {
			WebViewAd.getLogger().debug("URLVideoRenderEngine X Video videoLength = " + videoLength );
			WebViewAd.getLogger().debug("URLVideoRenderEngine X Video currentPosition = " + currentPosition );
			WebViewAd.getLogger().debug("URLVideoRenderEngine X Video videoView.isPlaying() = " + host.listener.isPlaying() );
		}

		
		// Example: for a 15000 ms video, position 14800 is at or past 14750 and counts as the end;
		// position 10000 while playing schedules another check.
		if (currentPosition >= videoLength - 250 || !host.listener.isPlaying()) {
			if ("true".equalsIgnoreCase((String) host.videoEngine.request.ad.getProperties().get("SHOW_LOGS"))) {
				WebViewAd.getLogger().debug("URLVideoRenderEngine X Video ELSE FINISHED?");
				WebViewAd.getLogger().debug("URLVideoRenderEngine X Video ELSE FINISHED? videoLength = " + videoLength );
				WebViewAd.getLogger().debug("URLVideoRenderEngine X Video ELSE FINISHED? currentPosition = " + currentPosition );
			}
			if (currentPosition >= videoLength - 250) {
				// PlaybackResumeTask runs 500 ms later; a stop before the last 250 ms schedules
				// nothing.
				WebViewAd.getAdStore(host.videoEngine.request.ad).getHandler().postDelayed(new PlaybackResumeTask(this), 500);
			}
		} else {
			if ("true".equalsIgnoreCase((String) host.videoEngine.request.ad.getProperties().get("SHOW_LOGS"))) {
				WebViewAd.getLogger().debug("URLVideoRenderEngine X Video currentPosition != videoLength && videoView.isPlaying()");
			}
			WebViewAd.getAdStore(host.videoEngine.request.ad).getHandler().postDelayed(this, 100);
		}
	}
}
