package com.welrenex;

/**
 * No ad: the native load failed.
 */
public class NativeLoadFailed implements AdHandle {

	public final InMobiNativeListener2 listener;

	public NativeLoadFailed(InMobiNativeListener2 listener) {
		this.listener = listener;
	}
}
