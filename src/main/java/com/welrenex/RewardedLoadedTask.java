/*
 * Reports a successful load to MoPub's rewarded-video manager for IQzoneIMDRewardedVideo, keyed by
 * the pid in the forwarded video's config.
 */
package com.welrenex;

import com.mopub.mobileads.IQzoneIMDRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoManager;

/**
 * Tells MoPub's rewarded-video manager that the ad loaded.
 */
public class RewardedLoadedTask implements Runnable {

	public final RewardedVideoEventForwarder owner;

	public RewardedLoadedTask(RewardedVideoEventForwarder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MoPubRewardedVideoManager.onRewardedVideoLoadSuccess(IQzoneIMDRewardedVideo.class, owner.video.config.pid);
	}
}
