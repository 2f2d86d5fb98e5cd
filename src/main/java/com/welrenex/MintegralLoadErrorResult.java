package com.welrenex;

/**
 * No ad: the native load failed.
 */
public class MintegralLoadErrorResult implements AdHandle {

	public final MintegralNativeListener2 listener;

	public MintegralLoadErrorResult(MintegralNativeListener2 listener) {
		this.listener = listener;
	}
}
