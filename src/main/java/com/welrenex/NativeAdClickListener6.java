/*
 * Click listener for a native ad view. It logs the click, then runs the assets' click runnable
 * directly on the thread that delivers the click.
 */
package com.welrenex;

import android.view.View;

import com.welrenex.android.nativeads.NativeAdAssets;

public class NativeAdClickListener6 implements View.OnClickListener{

	public final NativeAdPresenter owner;
	public final NativeAdAssets assets;

	 public NativeAdClickListener6(NativeAdPresenter owner, NativeAdAssets assets) {
		this.owner = owner;
		this.assets = assets;
	}

	@Override
	public void onClick(View arg0) {
		
		ErrorReporter.getLogger().info("ad clicked");		
		
		assets.getClickRunnable().run();
				
	}

}
