/*
 * Click handler that logs the click and then runs the native ad assets' click runnable
 * synchronously on the calling thread.
 */
package com.welrenex;

import android.view.View;

import com.welrenex.android.nativeads.NativeAdAssets;

public class NativeClickListener2 implements View.OnClickListener {
	
	public final NativeAdPresenter owner;
	public final NativeAdAssets assets;

	public NativeClickListener2(NativeAdPresenter nativeAdPresenter, NativeAdAssets nativeAdAssets) {
		owner = nativeAdPresenter;
		assets = nativeAdAssets;
	}

	@Override
	public void onClick(View v) {
		ErrorReporter.getLogger().debug("highlander ad clicked");
		assets.getClickRunnable().run();
	}

}
