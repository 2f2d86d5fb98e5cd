/*
 * Click handler for a MoPub static native ad. It opens the ad's click destination URL with a view
 * intent started from the image view's context, then logs the click.
 */
package com.welrenex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.mopub.nativeads.StaticNativeAd;

/**
 * Click on a MoPub static native ad: opens its click destination in the browser.
 */
public class MopubClickRunnable implements Runnable {

	public final NativeAdPresenter presenter;
	public final StaticNativeAd nativeAd;
	public final ImageView view;

	public MopubClickRunnable(NativeAdPresenter presenter, StaticNativeAd nativeAd, ImageView view) {
		this.presenter = presenter;
		this.nativeAd = nativeAd;
		this.view = view;
	}

	@Override
	public void run() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.getClickDestinationUrl()));
		// NEW_TASK lets the intent start from a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			view.getContext().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			MoPubAdProvider.getLogger().debug("no app handles " + intent.getData());
		}
		MoPubAdProvider.getLogger().debug("mopub static native ad clicked");
	}
}
