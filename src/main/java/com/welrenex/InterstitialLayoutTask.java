/*
 * Sets up interstitial video playback. It builds a centered layout and a VideoPlayer for the
 * controller's cached video file, then wires clicks. It records the container's video view and a
 * tracker for it on the controller, and finally hands the start to the controller's task runner.
 */
package com.welrenex;

import android.net.Uri;
import android.os.Handler;
import android.widget.RelativeLayout;

public class InterstitialLayoutTask implements Runnable {
	
	public final VideoLoadTask host;
	public final Handler handler;
	public final String adUrl;
	
	public InterstitialLayoutTask(VideoLoadTask host, Handler handler, String adUrl) {
		this.host = host;
		this.handler = handler;
		this.adUrl = adUrl;
	}

	@Override
	public void run() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout layout = new RelativeLayout(VideoAdController.getContext(host.controller));
        layout.setLayoutParams(layoutParams);

        // Plays the cached file through a file URI, reports through VideoPlayerListener, and uses
        // the given handler and the controller's worker pool.
        VideoPlayer videoPlayer = new VideoPlayer(VideoAdController.getContext(host.controller), VideoAdController.getDeviceInfo(host.controller),
                        Uri.fromFile(VideoAdController.getCacheFile(host.controller)),  new NoOpCallback2(), VideoAdController.getAdContainer(host.controller),  
                        handler, VideoAdController.getWorkerPool(host.controller), null, null, new VideoPlayerListener(this), 
                        null, 0, false);
        videoPlayer.setTouchCallback(new VideoClickHandler(this, videoPlayer));
        VideoAdController.setVideoView(host.controller, (AdStateListener) VideoAdController.getAdContainer(host.controller).findViewById(ViewIds.VIDEO_VIEW));
        // The tracker wraps the view stored just above, so that lookup has to come first.
        VideoAdController.setPlayerController(host.controller, new VideoTracker(VideoAdController.getVideoView(host.controller), host.controller.urlExtractor, VideoAdController.getContext(host.controller),  
                VideoAdController.getBackgroundExecutor(host.controller),  VideoAdController.getTracker(host.controller)));
        // The player, the layout and its centered params go to VideoStartRunner; the layout is not
        // added to any parent here.
        VideoAdController.getTaskRunner(host.controller).submit(new VideoStartRunner(this, 
                videoPlayer, layout, layoutParams));
	}
}
