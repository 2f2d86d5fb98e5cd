/*
 * Runnable that reports a rewarded video close to the MoPub rewarded video manager. The report is
 * keyed by the imported custom rewarded video class and the pid from the forwarder's video config.
 */
package com.welrenex;

import com.mopub.mobileads.IQzoneIMDRewardedVideo;
import com.mopub.mobileads.MoPubRewardedVideoManager;

public class RewardedClosedNotifier implements Runnable {
	
	public final RewardedVideoEventForwarder holder;

	public RewardedClosedNotifier(final RewardedVideoEventForwarder holderIn) {
		holder= holderIn;
	}

	@Override
	public void run() {
		MoPubRewardedVideoManager.onRewardedVideoClosed(IQzoneIMDRewardedVideo.class, holder.video.config.pid);
	}

}
