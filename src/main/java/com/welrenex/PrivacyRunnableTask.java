/*
 * Runnable that, when run, runs the privacy runnable supplied by the given native ad assets.
 */
package com.welrenex;

import com.welrenex.android.nativeads.NativeAdAssets;

public class PrivacyRunnableTask implements Runnable {
	public final NativeAdPresenter owner;
	public final NativeAdAssets assets;

	public PrivacyRunnableTask(NativeAdPresenter owner, NativeAdAssets assets) {
		super();
		this.owner = owner;
		this.assets = assets;
	}

	@Override
	public void run() {
		// The runnable is fetched from the assets at run time, not when this task is built.
		assets.getPrivacyRunnable().run();
	}

}
