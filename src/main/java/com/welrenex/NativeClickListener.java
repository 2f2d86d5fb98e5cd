/*
 * Handles a click on a native ad view. It first triggers the ad layout's own click handling, then
 * runs the click runnable from the ad assets.
 */
package com.welrenex;

import android.view.View;
import android.widget.RelativeLayout;

import com.welrenex.android.nativeads.NativeAdAssets;

public class NativeClickListener implements View.OnClickListener{
	public final NativeAdPresenter owner;
	public final RelativeLayout layout;
	public final NativeAdAssets assets;

	public NativeClickListener(NativeAdPresenter nativeAdPresenter,
			RelativeLayout layout, NativeAdAssets assets) {
		this.owner=nativeAdPresenter;
		this.layout=layout;
		this.assets=assets;
	}

	@Override
	public void onClick(View v) {
		ErrorReporter.getLogger().debug("ad clicked 4");
		// Runs the layout's click listener, if one is set, before the asset's click action.
		layout.performClick();
		assets.getClickRunnable().run();
	}
}
