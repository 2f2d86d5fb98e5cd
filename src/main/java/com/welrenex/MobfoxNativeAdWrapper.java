/*
 * Pairs a loaded MobFox native object with the expiring ad record that the superclass builds from
 * the expiry time, start callback, view, flags and lifecycle listener.
 */
package com.welrenex;

import com.mobfox.android.MobfoxSDK;

/**
 * A loaded MobFox native with its view, state and callbacks.
 */
public class MobfoxNativeAdWrapper extends NonActivityExpiringAd {

	public final MobfoxSDK.MFXNative mfxNative;

	public MobfoxNativeAdWrapper(long expirationTime, Callback2<Void, AdPlacement> callback, AdView2 view,
			ObservableStringMap flags, LifecycleCallbacks listener, MobfoxSDK.MFXNative mfxNative) {
		super(expirationTime, callback, view, flags, listener);
		this.mfxNative = mfxNative;
	}

	public MobfoxSDK.MFXNative getMfxNative() {
		return mfxNative;
	}
}
