package com.welrenex;

import com.mobfox.android.MobfoxSDK;

/**
 * Releases the banner once its ad is done.
 */
public class MobfoxShownRunnable implements Runnable {

	public final MobfoxBannerListener owner;

	public MobfoxShownRunnable(MobfoxBannerListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MobfoxSDK.releaseBanner(owner.banner);
	}
}
