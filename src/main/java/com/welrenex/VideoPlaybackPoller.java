/*
 * Polls every 100 ms until the video view reports playing. It then counts start ticks on the
 * player controller while playback continues. Once the start count is reached, it fires the
 * impression URLs, enables the listener, starts progress checks and schedules the companion image
 * 500 ms later.
 */
package com.welrenex;

public class VideoPlaybackPoller implements Runnable {
	
	public final VideoStartRunner owner;
	
	/**
	 * Set once the initial playing check has passed, so later polls skip it
	 */
	public boolean shownBefore = false;
	
	public VideoPlaybackPoller(VideoStartRunner parent) {
		this.owner = parent;
	}

	@Override
    public void run() {
        VideoAdController.getLogger().debug("URLVideoRenderEngine X Video shown before playing checks");
        // Until shownBefore is set, a video that is not playing only reschedules this check.
        if (!shownBefore && !VideoAdController.getVideoView(owner.parent.host.controller).isPlaying()) {
            owner.parent.handler.postDelayed(this, 100);
            return;
        }
        
        shownBefore = true;
        VideoAdController.getLogger().debug("URLVideoRenderEngine X Video shown after playing checks");

        VideoAdController.getPlayerController(owner.parent.host.controller).incrementStartCount();
        if ((
                !VideoAdController.getPlayerController(owner.parent.host.controller).isStartCountReached()
                		) && VideoAdController.getVideoView(owner.parent.host.controller).isPlaying()) {
            // While the count is unreached and the video plays, this reposts on the player
            // controller's handler. If playback stops first, neither branch runs and polling ends
            // with no impression.
            VideoAdController.getPlayerController(owner.parent.host.controller).handler.postDelayed(this, 100);
        } else if (VideoAdController.getPlayerController(owner.parent.host.controller).isStartCountReached()) {
            ImpressionContext imp = new ImpressionContext(VideoAdController.getContext(owner.parent.host.controller));
            TrackingClient.trackAll(
            		imp, 
            		VideoAdController.getTracker(owner.parent.host.controller).replaceAllPlaceholders(
                             VideoAdController.getVideoConfig(owner.parent.host.controller).getImpUrls())
            		);
            owner.parent.host.listener.setEnabled(true);
            VideoAdController.getPlayerController(owner.parent.host.controller).checkProgress();
            owner.parent.handler.postDelayed(new CompanionImageTask2(this), 500);
        }
    }
	

}
