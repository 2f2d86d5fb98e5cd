package com.welrenex;

/**
 * Handle that only holds its provider, or the banner listener it came from, and adds no behavior.
 */
public class MoPubAdHandle implements AdHandle {

	public final MoPubAdProvider delegate;
	public final MoPubBannerListener target;

	public MoPubAdHandle(MoPubAdProvider m) {
		this.delegate = m;
		this.target = null;
	}

	public MoPubAdHandle(MoPubBannerListener moPubBannerListener) {
		this.delegate = null;
		this.target = moPubBannerListener;
	}

}
