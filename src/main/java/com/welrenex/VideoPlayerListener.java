package com.welrenex;

/**
 * The end of a video URL ad's video: its end URLs fire and the ad's listener hears it completed.
 */
public class VideoPlayerListener implements Callback2<Void, VideoPlayer> {
	public final InterstitialLayoutTask owner;

	public VideoPlayerListener(InterstitialLayoutTask owner) {
		this.owner = owner;
	}

	@Override
	public Void call(VideoPlayer player) {
		VideoAdController.getPlayerController(owner.host.controller).sendCompleteTracking();
		owner.host.controller.listener.onLoadFinished(true);
		return null;
	}
}
