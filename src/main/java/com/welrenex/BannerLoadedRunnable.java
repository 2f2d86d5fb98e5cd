/*
 * When run, wraps the owner's banner, taken via IQzoneIMDBanner.getBanner, in a
 * WaitToShowViewHolder built from the owner's context. It then hands that holder to the owner's
 * listener as a loaded banner.
 */
package com.welrenex;

import com.welrenex.android.WaitToShowViewHolder;
import com.mopub.mobileads.IQzoneIMDBanner;

public class BannerLoadedRunnable implements Runnable {

	public final BannerAdEventsListener owner;

	public BannerLoadedRunnable(final BannerAdEventsListener inOwner) {
		owner = inOwner;
	}

	@Override
	public void run() {

		final WaitToShowViewHolder holder = new WaitToShowViewHolder(owner.context);

		holder.setShowable(IQzoneIMDBanner.getBanner(owner.banner));

		owner.listener.onBannerLoaded(holder);
	}

}
