/*
 * Click listener that logs the click and then runs the assets' click runnable directly, on the UI
 * thread that delivers the click.
 */
package com.welrenex;

import android.view.View;

import com.welrenex.android.nativeads.NativeAdAssets;

public class NativeAdClickListener4 implements View.OnClickListener {

	public final NativeAdPresenter owner;
	public final NativeAdAssets assets;

	public NativeAdClickListener4(NativeAdPresenter adHolder,final NativeAdAssets assets) {
		this.owner = adHolder;
		this.assets = assets;
	}
	
	@Override
	public void onClick(View v) {
		ErrorReporter.getLogger().debug("ad clicked");
		assets.getClickRunnable().run();
	}

}
