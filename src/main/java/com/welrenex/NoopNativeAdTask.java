/*
 * Runnable holding a native ad reference, with an empty run body, so executing it has no effect.
 */
package com.welrenex;

import com.welrenex.android.nativeads.WelreNexNativeAd;

public class NoopNativeAdTask implements Runnable {


	public final WelreNexNativeAd ad;

	public NoopNativeAdTask(WelreNexNativeAd ad) {
		this.ad = ad;
	}

	@Override
	public void run() {
	}

}
