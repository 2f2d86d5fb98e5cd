/*
 * Calls loadAd on the banner it was handed. The owning request is kept, but run uses only the
 * banner.
 */
package com.welrenex;

import com.welrenex.sautils.android.publish.ads.banner.Banner;

/**
 * Loads the banner a request built.
 */
public class BannerShowTask implements Runnable {

	public final BannerRequestTask owner;
	public final Banner banner;

	public BannerShowTask(BannerRequestTask owner, Banner banner) {
		this.owner = owner;
		this.banner = banner;
	}

	@Override
	public void run() {
		banner.loadAd();
	}
}
