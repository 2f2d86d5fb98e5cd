/*
 * Reports a video start to MoPub's rewarded-video manager for IQzoneIMDRewardedVideo, keyed by the
 * pid in the forwarded video's config.
 */
package com.welrenex;

import com.mopub.mobileads.IQzoneIMDRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoManager;

/**
 * Tells MoPub's rewarded-video manager that the video started.
 */
public class RewardedStartedTask implements Runnable {

	public final RewardedVideoEventForwarder owner;

	public RewardedStartedTask(RewardedVideoEventForwarder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MoPubRewardedVideoManager.onRewardedVideoStarted(IQzoneIMDRewardedVideo.class, owner.video.config.pid);
	}
}
