/*
 * Receives a MoPub base native ad's impression and click events through its native event listener
 * interface and only writes one debug log line for each.
 */
package com.welrenex;

import com.mopub.nativeads.BaseNativeAd;

/**
 * Logs a MoPub static native ad's impression and click.
 */
public class MopubNativeEventListener implements BaseNativeAd.NativeEventListener {

	public final NativeAdPresenter presenter;

	public MopubNativeEventListener(NativeAdPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onAdImpressed() {
		MoPubAdProvider.getLogger().debug("mopub static native impressed");
	}

	@Override
	public void onAdClicked() {
		MoPubAdProvider.getLogger().debug("mopub static native clicked");
	}
}
