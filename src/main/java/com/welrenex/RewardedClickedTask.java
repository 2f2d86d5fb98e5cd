/*
 * Reports a click to MoPub's rewarded-video manager for IQzoneIMDRewardedVideo, keyed by the pid
 * in the forwarded video's config; each run sends one click event.
 */
package com.welrenex;

import com.mopub.mobileads.IQzoneIMDRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoManager;

/**
 * Tells MoPub's rewarded-video manager of a click.
 */
public class RewardedClickedTask implements Runnable {

	public final RewardedVideoEventForwarder owner;

	public RewardedClickedTask(RewardedVideoEventForwarder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MoPubRewardedVideoManager.onRewardedVideoClicked(IQzoneIMDRewardedVideo.class, owner.video.config.pid);
	}
}
