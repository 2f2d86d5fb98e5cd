/*
 * Click listener for a native ad view. It logs the click, tells the host's listener, and then runs
 * the assets' click runnable, so the listener is notified before the click action runs.
 */
package com.welrenex;

import android.view.View;

import com.welrenex.android.nativeads.NativeAdAssets;

public class NativeAdClickListener implements View.OnClickListener{
	
	
	public final NativeAdPresenter adHolder;
	public final NativeAdAssets assets;
	
	
	public NativeAdClickListener(final NativeAdPresenter ad,final NativeAdAssets assetsIn) {
		adHolder=ad;
		assets=assetsIn;
	}

	@Override
	public void onClick(final View arg0) {
		ErrorReporter.getLogger().debug("ad clicked");
		ErrorReporter.getListener(adHolder.host).adClicked();
		assets.getClickRunnable().run();
	}

}
