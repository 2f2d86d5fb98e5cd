/*
 * Receives AdMob native app-install ads and pushes each one, wrapped as an AdMobRefreshedBannerAd,
 * into the holder that a load waits on. Each ad gets a fresh RelativeLayout, shared by its view
 * wrapper, its start callback and its layout listener. The params are copied, so each ad gets its
 * own flags map.
 */
package com.welrenex;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.welrenex.android.context.module.admob.AdMobRefreshedBannerAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands each AdMob app-install ad of a native load to the waiting load, in a container its view is
 * bound into when the ad starts.
 */
public class AdMobNativeAppInstallListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {

	public final AdMobProvider adContext;
	public final Map<String, String> params;
	public final ValueHolder<EmptyMarker3> holder;
	public final boolean ignoreLayout;
	public NativeAppInstallAdView adView;
	public NativeAppInstallAd appInstallAd;

	public AdMobNativeAppInstallListener(AdMobProvider adContext, Map<String, String> params, ValueHolder<EmptyMarker3> holder, boolean ignoreLayout) {
		this.adContext = adContext;
		this.params = params;
		this.holder = holder;
		this.ignoreLayout = ignoreLayout;
	}

	@Override
	public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
		// Only the latest ad is kept here; a later one overwrites it.
		appInstallAd = ad;
		RelativeLayout layout = new RelativeLayout(AdMobProvider.getContext(adContext));
		holder.push(new AdMobRefreshedBannerAd(System.currentTimeMillis(), new NativeAdInstallCallback(this, layout, ad),
				new AdViewWrapper(AdMobProvider.getDeviceProfile(adContext), layout),
				new ObservableStringMap(new HashMap<String, String>(params)), new LayoutReadyListener(this, layout), ad));
	}
}
