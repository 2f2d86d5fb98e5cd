package com.welrenex;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.IQzoneIMDRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoManager;

/**
 * Tells MoPub's rewarded-video manager that the video ended: a skipped video earns no reward.
 */
public class RewardedCompletedTask implements Runnable {

	public final RewardedVideoEventForwarder owner;
	public final boolean skipped;

	public RewardedCompletedTask(RewardedVideoEventForwarder owner, boolean skipped) {
		this.owner = owner;
		this.skipped = skipped;
	}

	@Override
	public void run() {
		MoPubRewardedVideoManager.onRewardedVideoCompleted(IQzoneIMDRewardedVideo.class, owner.video.config.pid,
				new MoPubReward("", skipped ? 0 : 1));
	}
}
