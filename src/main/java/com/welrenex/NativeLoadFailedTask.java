package com.welrenex;

/**
 * No ad: the MobFox native failed to load.
 */
public class NativeLoadFailedTask implements AdHandle {

	public final MobfoxNativeListener listener;

	public NativeLoadFailedTask(MobfoxNativeListener listener) {
		this.listener = listener;
	}
}
