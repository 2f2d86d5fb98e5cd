package com.welrenex;

/**
 * No ad: the medium rectangle's native load failed.
 */
public class LoadErrorHolder implements AdHandle {

	public final InMobiNativeListener listener;

	public LoadErrorHolder(InMobiNativeListener listener) {
		this.listener = listener;
	}
}
