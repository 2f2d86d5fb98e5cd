package com.welrenex;

/**
 * Holds the MoPubBannerListener it was created with and adds no behaviour.
 */
public class MoPubAdHandle  implements AdHandle{
	
	public final MoPubBannerListener target;

	public MoPubAdHandle(MoPubBannerListener moPubBannerListener) {
		this.target=moPubBannerListener;
	}
	

}
