package com.welrenex;

import android.net.Uri;
import android.os.Handler;
import android.widget.RelativeLayout;

/**
 * Builds the video player and tracking controller from the engine's state, then hands startup to
 * the engine's task runner.
 */
public class InterstitialLayoutTask implements Runnable {
	
	public final VideoLoader host;
	public final Handler handler;
	public final String adUrl;
	
	public InterstitialLayoutTask(VideoLoader host, Handler handler, String adUrl) {
		this.host = host;
		this.handler = handler;
		this.adUrl = adUrl;
	}

	@Override
	public void run() {
		// Wraps its content and is centred in its parent. The same params go on to
		// VideoStartRunner.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout layout = new RelativeLayout(VideoAdController.getContext(host.engine));
        layout.setLayoutParams(layoutParams);

        // Plays from the engine's local cache file, not from adUrl.
        VideoPlayer videoPlayer = new VideoPlayer(VideoAdController.getContext(host.engine), VideoAdController.getDeviceInfo(host.engine),
                        Uri.fromFile(VideoAdController.getCacheFile(host.engine)),  new VideoPlayerCallback(this), VideoAdController.getAdContainer(host.engine),  
                        handler, VideoAdController.getWorkerPool(host.engine), null, null, new VideoPlayerListener(this), 
                        null, 0, false);
        videoPlayer.setClickHandler(new VideoClickHandler(this, videoPlayer));
        // The video view is looked up in the ad container by ViewIds.VIDEO_VIEW, so the container
        // must already hold it. The tracker below is built on this view, so this must run first.
        VideoAdController.setVideoView(host.engine, (AdPresenter) VideoAdController.getAdContainer(host.engine).findViewById(ViewIds.VIDEO_VIEW));
        VideoAdController.setPlayerController(host.engine, new VideoTracker(VideoAdController.getVideoView(host.engine), host.engine.urlExtractor, VideoAdController.getContext(host.engine),  
                VideoAdController.getBackgroundExecutor(host.engine),  VideoAdController.getTracker(host.engine)));
        VideoAdController.getTaskRunner(host.engine).submit(new VideoStartRunner(this, 
                videoPlayer, layout, layoutParams));
	}
}
