package com.welrenex;

import com.google.android.gms.ads.VideoController;

/**
 * Logs the end of an AdMob native ad's video.
 */
public class VideoLifecycleHandler extends VideoController.VideoLifecycleCallbacks {

	public final AdMobProvider owner;

	public VideoLifecycleHandler(AdMobProvider owner) {
		this.owner = owner;
	}

	@Override
	public void onVideoEnd() {
		AdMobProvider.getLogger().debug("Video status: Video playback has ended.");
	}
}
