/*
 * An AdHandle that only carries a BannerAdListener reference.
 */
package com.welrenex;

public class BannerAdHandle implements AdHandle {


	public final BannerAdListener bannerListener;

	public BannerAdHandle(BannerAdListener bannerListener) {
		this.bannerListener = bannerListener;
	}

}
