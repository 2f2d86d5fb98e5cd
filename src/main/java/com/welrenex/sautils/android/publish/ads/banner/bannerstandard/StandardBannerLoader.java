/*
 * Keeps a context, an ad, an offset, preferences and a listener together so that a standard banner
 * load can be started later. load passes only the listener to the ad's own load.
 */
package com.welrenex.sautils.android.publish.ads.banner.bannerstandard;

import android.content.Context;

import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdEventListener;
import com.welrenex.sautils.android.publish.common.model.AdPreferences;

/**
 * Loads one standard banner at an offset in the banner sequence.
 */
public class StandardBannerLoader {

	protected final Context context;
	protected final StandardBannerAd ad;
	/**
	 * Position of this banner in the banner sequence, fixed at construction.
	 */
	protected final int offset;
	protected final AdPreferences preferences;
	protected final AdEventListener listener;

	public StandardBannerLoader(Context context, StandardBannerAd ad, int offset, AdPreferences preferences,
			AdEventListener listener) {
		this.context = context;
		this.ad = ad;
		this.offset = offset;
		this.preferences = preferences;
		this.listener = listener;
	}

	public void load() {
		ad.load(listener);
	}
}
