/*
 * Adds one field to NonActivityExpiringAd, the Google native ad, which the constructor stores and
 * getNativeAd returns; every other argument goes to the superclass unchanged.
 */
package com.welrenex.android.context.module.admob;

import com.google.android.gms.ads.formats.NativeAd;
import com.welrenex.AdPlacement;
import com.welrenex.AdView2;
import com.welrenex.Callback2;
import com.welrenex.LifecycleCallbacks;
import com.welrenex.NonActivityExpiringAd;
import com.welrenex.ObservableStringMap;

/**
 * A loaded AdMob banner, or native ad with its Google native ad.
 */
public class AdMobRefreshedBannerAd extends NonActivityExpiringAd {

	public final NativeAd nativeAd;

	public AdMobRefreshedBannerAd(long expirationTime, Callback2<Void, AdPlacement> callback, AdView2 view,
			ObservableStringMap flags, LifecycleCallbacks listener, NativeAd nativeAd) {
		super(expirationTime, callback, view, flags, listener);
		this.nativeAd = nativeAd;
	}

	public NativeAd getNativeAd() {
		return nativeAd;
	}
}
