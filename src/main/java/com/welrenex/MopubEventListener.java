/*
 * Receives a MoPub native ad's impression and click events through the SDK's event listener
 * interface and writes one debug log line for each, doing nothing else.
 */
package com.welrenex;

import android.view.View;

import com.mopub.nativeads.NativeAd;

/**
 * Logs a MoPub native ad's impression and click.
 */
public class MopubEventListener implements NativeAd.MoPubNativeEventListener {

	public final NativeAdPresenter presenter;

	public MopubEventListener(NativeAdPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onImpression(View view) {
		MoPubAdProvider.getLogger().debug("mopub native impression");
	}

	@Override
	public void onClick(View view) {
		MoPubAdProvider.getLogger().debug("mopub native click");
	}
}
