package com.welrenex;

/**
 * No ad: the MoPub native ad failed.
 */
public class MoPubNativeFailure implements AdHandle {

	public final MoPubNativeListener listener;

	public MoPubNativeFailure(MoPubNativeListener listener) {
		this.listener = listener;
	}
}
