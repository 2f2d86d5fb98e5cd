/*
 * Click handler for a MoPub video native ad. It opens the ad's click destination URL in a view
 * intent started from the context of the presenter's host, then logs the click.
 */
package com.welrenex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.mopub.nativeads.VideoNativeAd;

/**
 * Click on a MoPub video native ad: opens its click destination in the browser.
 */
public class MopubVideoClickListener implements Runnable {

	public final NativeAdPresenter presenter;
	public final VideoNativeAd nativeAd;

	public MopubVideoClickListener(NativeAdPresenter presenter, VideoNativeAd nativeAd) {
		this.presenter = presenter;
		this.nativeAd = nativeAd;
	}

	@Override
	public void run() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.getClickDestinationUrl()));
		// The flag lets the intent start even when the host's context is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			ErrorReporter.getContext(presenter.host).startActivity(intent);
		} catch (ActivityNotFoundException e) {
			MoPubAdProvider.getLogger().debug("no app handles " + intent.getData());
		}
		MoPubAdProvider.getLogger().debug("mopub video native ad clicked");
	}
}
