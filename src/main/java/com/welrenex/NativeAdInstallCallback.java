package com.welrenex;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

/**
 * Start callback of an AdMob app-install ad: binds the provider's shared install view into the ad's
 * container on the main looper, unless the config ignores the layout.
 */
public class NativeAdInstallCallback implements Callback2<Void, AdPlacement> {

	public final AdMobNativeAppInstallListener owner;
	public final RelativeLayout container;
	public final NativeAppInstallAd nativeAd;

	public NativeAdInstallCallback(AdMobNativeAppInstallListener owner, RelativeLayout container, NativeAppInstallAd nativeAd) {
		this.owner = owner;
		this.container = container;
		this.nativeAd = nativeAd;
	}

	@Override
	public Void call(AdPlacement placement) {
		if (!owner.ignoreLayout) {
			AdMobProvider.getDeviceProfile(owner.adContext).getHandler().post(new ViewAttachTask(this));
		}
		return null;
	}
}
