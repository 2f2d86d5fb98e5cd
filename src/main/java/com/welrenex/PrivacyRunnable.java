/*
 * Runnable that delegates to the privacy runnable supplied by the native ad assets. That runnable
 * is fetched only when run is called, not at construction.
 */
package com.welrenex;

import com.welrenex.android.nativeads.NativeAdAssets;

public class PrivacyRunnable implements Runnable {
	public final NativeAdPresenter owner;
	public final NativeAdAssets assets;
	public PrivacyRunnable(final NativeAdPresenter owner, final NativeAdAssets assets) {
		this.owner = owner;
		this.assets = assets;
	}
	@Override
	public void run() {
		assets.getPrivacyRunnable().run();
	}
}
