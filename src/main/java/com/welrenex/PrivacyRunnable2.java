/*
 * Runnable that forwards to the privacy runnable provided by the native ad assets, looking it up
 * when run rather than at construction.
 */
package com.welrenex;

import com.welrenex.android.nativeads.NativeAdAssets;

public class PrivacyRunnable2 implements Runnable {

	public final NativeAdPresenter owner;
	public final NativeAdAssets assets;

    public PrivacyRunnable2(NativeAdPresenter c, NativeAdAssets s) {
		owner=c;
		this.assets=s;
	}
	@Override
	public void run() {
		assets.getPrivacyRunnable().run();
		
	}

}
