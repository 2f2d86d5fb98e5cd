package com.welrenex;

/**
 * No ad: the banner's native load failed.
 */
public class MintegralFailedAd implements AdHandle {

	public final MintegralNativeListener listener;

	public MintegralFailedAd(MintegralNativeListener listener) {
		this.listener = listener;
	}
}
