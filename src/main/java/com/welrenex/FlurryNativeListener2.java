/*
 * Flurry native listener for one fetch. A fetched ad is inflated into a layout, bound, and wrapped
 * as a refreshed banner ad; an error becomes a tracker bridge. Either result is pushed onto the
 * fetcher's native callback queue. The extras map records clicks and is the same map passed to the
 * loaded ad.
 */
package com.welrenex;

import android.view.ViewGroup;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.welrenex.android.context.module.flurry.FlurryRefreshedBannerAd;
import com.welrenex.android_lib.R;

public class FlurryNativeListener2 implements FlurryAdNativeListener{

	public final FlurryNativeFetcher owner;
    public final ObservableStringMap extras;

	public FlurryNativeListener2(FlurryNativeFetcher owner, ObservableStringMap extras) {
		this.owner = owner;
		this.extras = extras;
	}

	@Override
	public void onAppExit(FlurryAdNative adNative) {}

	@Override
	public void onClicked(FlurryAdNative adNative) {
        // Marks the click in the same extras map the loaded ad was built with.
        extras.put("AD_CLICKED", "true");
	}

	@Override
	public void onCloseFullscreen(FlurryAdNative adNative) {}

	@Override
	public void onCollapsed(FlurryAdNative adNative) {}

	@Override
	public void onError(FlurryAdNative adNative, FlurryAdErrorType adErrorType, int errorCode) {
		ZplayAdProvider2.getLogger().debug("flurry error " + errorCode + " " + adErrorType);
		// Errors push a TrackerBridge in place of an ad, so the queue receives an item on failure
		// too.
		owner.nativeCallback.push(new TrackerBridge(this));
	}

	@Override
	public void onExpanded(FlurryAdNative adNative) {}

	@Override
	public void onFetched(FlurryAdNative adNative) {
		ZplayAdProvider2.getLogger().debug("flurry fetched");
		ViewGroup nativeAdLayout = (ViewGroup) owner.activity.getLayoutInflater().inflate(R.layout.flurry_med_recrt,null, false);
		
		FlurryNativeAdBinder fi = new FlurryNativeAdBinder(this, adNative, nativeAdLayout);
		// The current time is stored as the fetch time, and the layout is wrapped with the device
		// info of the owner's fetch callback.
		FlurryRefreshedBannerAd loaded = new FlurryRefreshedBannerAd(System.currentTimeMillis(),fi, new AdViewWrapper(ZplayAdProvider2.getDeviceInfo(owner.fetchCallback), nativeAdLayout), extras, new FlurryAdCallbacks(this), adNative);
		owner.nativeCallback.push(loaded);
	}

	@Override
	public void onImpressionLogged(FlurryAdNative adNative) {}

	@Override
	public void onShowFullscreen(FlurryAdNative adNative) {}

}
