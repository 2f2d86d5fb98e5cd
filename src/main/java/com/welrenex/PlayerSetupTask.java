/*
 * Builds a video player from the owning WebViewAd's state and hands its start to that ad's task
 * scheduler. The player's source is the owner's local video file, and its touches are bound
 * through VideoClickHandler2 to the ad layout's video view. VideoStartRunnable then receives this
 * task, the view and the player.
 */
package com.welrenex;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class PlayerSetupTask implements Runnable {

	public final LoadMediaTask host;

	public final String videoUrl;

	public final Handler mainHandler;

	public final String placementId;

	public final RelativeLayout.LayoutParams containerParams;

	public final RelativeLayout videoContainer;

	public PlayerSetupTask(LoadMediaTask host, String videoUrl,
			Handler mainHandler, String placementId,
			RelativeLayout videoContainer, RelativeLayout.LayoutParams params) {
		this.host = host;
		this.videoUrl = videoUrl;
		this.mainHandler = mainHandler;
		this.placementId = placementId;
		this.videoContainer = videoContainer;
		containerParams = params;
	}

	@Override
	public void run() {
		// The player's URI is built from the owner's video file, not from videoUrl, and its
		// handler is bound to the main looper.
		final VideoPlayer player = new VideoPlayer(
				WebViewAd.getContext(host.owner),
				WebViewAd.getAdStore(host.owner),
				Uri.fromFile(WebViewAd.getVideoFile(host.owner)),
				new NoOpCallback2(),
				WebViewAd.getAdLayout(host.owner), new SafeHandler2(
						Looper.getMainLooper()),
				WebViewAd.getServiceExecutor(host.owner), null, 0,
				false);

		// The view is found by ViewIds.VIDEO_VIEW in the owner's ad layout and is cast to
		// AdStateListener.
		final AdStateListener videoView = (AdStateListener) WebViewAd
				.getAdLayout(host.owner).findViewById(ViewIds.VIDEO_VIEW);

		player.setTouchCallback(new VideoClickHandler2(this, videoView,
				player));

		// Starting is scheduled rather than done here, so run returns once the player is
		// configured.
		WebViewAd.getTaskScheduler(host.owner).schedule(
				new VideoStartRunnable(this, videoView, player));
	}

}
