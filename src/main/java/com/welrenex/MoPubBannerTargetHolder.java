package com.welrenex;

/**
 * No ad: the MoPub banner failed.
 */
public class MoPubBannerTargetHolder implements AdHandle {

	public final MoPubBannerListener listener;

	public MoPubBannerTargetHolder(MoPubBannerListener listener) {
		this.listener = listener;
	}
}
