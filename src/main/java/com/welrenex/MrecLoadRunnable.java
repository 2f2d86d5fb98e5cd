/*
 * Runnable that calls loadAd on the given MREC banner when it runs.
 */
package com.welrenex;

import com.welrenex.sautils.android.publish.ads.banner.Mrec;

public class MrecLoadRunnable implements Runnable {


	public final MrecBannerLoader owner;
	public final Mrec banner;

	public MrecLoadRunnable(MrecBannerLoader mrecBannerLoader, Mrec b) {
		this.owner=mrecBannerLoader;
		this.banner=b;
	}

	@Override
	public void run() {
		banner.loadAd();

	}

}
