/*
 * Reports a failed load to MoPub's rewarded-video manager for the video's pid, always as
 * NETWORK_NO_FILL whatever the cause; the caller decides when it runs.
 */
package com.welrenex;

import com.mopub.mobileads.IQzoneIMDRewardedVideo;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoManager;

/**
 * Tells MoPub's rewarded-video manager that no ad loaded.
 */
public class RewardedFailedTask implements Runnable {

	public final RewardedVideoEventForwarder owner;

	public RewardedFailedTask(RewardedVideoEventForwarder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MoPubRewardedVideoManager.onRewardedVideoLoadFailure(IQzoneIMDRewardedVideo.class, owner.video.config.pid,
				MoPubErrorCode.NETWORK_NO_FILL);
	}
}
