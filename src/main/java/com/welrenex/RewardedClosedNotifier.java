package com.welrenex;

import com.mopub.mobileads.IQzoneIMDRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoManager;

public class RewardedClosedNotifier implements Runnable {
	
	public final RewardedHolder holder;

	public RewardedClosedNotifier(final RewardedHolder holderIn) {
		holder= holderIn;
	}

	/**
	 * Reports the close to the rewarded-video manager, keyed by the adapter class and the owner's
	 * configured pid.
	 */
	@Override
	public void run() {
		MoPubRewardedVideoManager.onRewardedVideoClosed(IQzoneIMDRewardedVideo.class, holder.owner.config.pid);
	}

}
