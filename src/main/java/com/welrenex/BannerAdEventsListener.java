/*
 * Adapts the SDK's ad events to a banner custom-event listener. For each event it posts a small
 * runnable onto the banner class's shared handler, so the banner listener is called on that
 * handler's thread rather than the caller's. Click, dismiss, failure, impression and load events
 * are forwarded, while video start and completion are ignored.
 */
package com.welrenex;

import android.content.Context;
import android.util.Log;

import com.welrenex.android.AdEventsListener;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.IQzoneIMDBanner;

public class BannerAdEventsListener implements AdEventsListener {

	public final IQzoneIMDBanner banner;
	public final Context context;
	public final CustomEventBanner.CustomEventBannerListener listener;

	public BannerAdEventsListener(IQzoneIMDBanner welrenexIMDBanner, Context context, CustomEventBanner.CustomEventBannerListener mListener) {
		this.banner = welrenexIMDBanner;
		this.context = context;
		listener = mListener;
	}

	@Override
	public void adClicked() {
		// The click, failure and load events are logged under the banner class's tag before
		// posting; dismiss and impression are not logged.
		Log.d(IQzoneIMDBanner.getTag(), "adClicked");
		IQzoneIMDBanner.getHandler().post(new BannerClickRunnable(this));
	}

	@Override
	public void adDismissed() {
		IQzoneIMDBanner.getHandler().post(new EmptyRunnable2(this));
	}

	@Override
	public void adFailedToLoad() {
		Log.d(IQzoneIMDBanner.getTag(), "adFailedToLoad");
		IQzoneIMDBanner.getHandler().post(new BannerFailRunnable(this));
	}

	@Override
	public void adImpression() {
		IQzoneIMDBanner.getHandler().post(new PlaceholderRunnable(this));
	}

	@Override
	public void videoStarted() {
		// intentionally do nothing
	}

	@Override
	public void videoCompleted(boolean whetherToReward) {
		// intentionally do nothing
	}

	@Override
	public void adLoaded() {
		Log.d(IQzoneIMDBanner.getTag(), "adLoaded");
		IQzoneIMDBanner.getHandler().post(new BannerLoadedRunnable(this));
	}

}
