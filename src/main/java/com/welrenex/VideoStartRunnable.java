package com.welrenex;

/**
 * Starts a web-view ad's video player once it is set up, then fires the impressions and shows the ad.
 */
public class VideoStartRunnable implements Runnable {

	public final PlayerSetupTask videoEngine;
	public final AdStateListener listener;
	public final VideoPlayer player;

	public VideoStartRunnable(PlayerSetupTask videoEngine, AdStateListener listener, VideoPlayer player) {
		this.videoEngine = videoEngine;
		this.listener = listener;
		this.player = player;
	}

	@Override
	public void run() {
		WebViewAd ad = videoEngine.host.owner;
		player.startPlayer();
		WebViewAd.triggerImpressionsFor(ad);
		WebViewAd.showAdFor(ad, WebViewAd.getAdLayout(ad), listener);
	}
}
