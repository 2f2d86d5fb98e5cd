package com.welrenex;

import android.os.Looper;

import java.io.IOException;

/**
 * Caches a video URL ad's media (MAX_VIDS files at most, 5 by default), then lays out its player on
 * the main looper; a failed download is the display's error.
 */
public class VideoLoadTask implements Runnable {
	public final VideoAdController controller;
	public final AdDisplay listener;

	public VideoLoadTask(VideoAdController controller, AdDisplay listener) {
		this.controller = controller;
		this.listener = listener;
	}

	@Override
	public void run() {
		String vids = controller.getSafeParams().get("MAX_VIDS");
		try {
			VideoAdController.setCacheFile(controller, VideoCacheFiles.createCacheFile(VideoAdController.getContext(controller),
					VideoAdController.getAdUrl(controller), Integer.parseInt(vids == null ? "5" : vids)));
		} catch (IOException | RuntimeException e) {
			VideoAdController.getLogger().error("ERROR:", e);
			listener.onError(new HighlanderException("video download failed", e));
			return;
		}
		SafeHandler2 handler = new SafeHandler2(Looper.getMainLooper());
		handler.post(new InterstitialLayoutTask(this, handler, controller.urlExtractor.getClickDestinationUrl()));
	}
}
