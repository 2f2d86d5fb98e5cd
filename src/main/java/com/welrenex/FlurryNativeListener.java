/*
 * Turns a Flurry native fetch's callbacks into results on the loader's queue ol. A successful
 * fetch becomes a refreshed banner ad stamped with the current time. An error becomes a
 * ListenerHolderH carrying the loader's task. The property-state map given at construction is
 * shared with every ad this listener pushes, so a click recorded here can be read through the ad.
 * The remaining callbacks are ignored.
 */
package com.welrenex;

import android.widget.RelativeLayout;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.welrenex.android.context.module.flurry.FlurryRefreshedBannerAd;

/**
 * Hears a Flurry native fetch: pushes the loaded ad, or a no-fill marker, onto the loader's queue,
 * and records clicks in the ad's property states.
 */
public class FlurryNativeListener implements FlurryAdNativeListener {

	public final FlurryNativeLoader owner;
	public final ObservableStringMap propertyStates;

	public FlurryNativeListener(FlurryNativeLoader owner, ObservableStringMap propertyStates) {
		this.owner = owner;
		this.propertyStates = propertyStates;
	}

	@Override
	public void onFetched(FlurryAdNative adNative) {
		ZplayAdProvider2.getLogger().debug("flurry native fetched");
		// The new ad wraps a fresh RelativeLayout built on the loader's activity and holds this
		// listener's own property-state map, so a later onClicked writes into the map that ad
		// carries.
		owner.ol.push(new FlurryRefreshedBannerAd(System.currentTimeMillis(), new EmptyPlacementCallback(this),
				new AdViewWrapper(ZplayAdProvider2.getDeviceInfo(owner.task), new RelativeLayout(owner.activity)),
				propertyStates, new ListenerBridge(this), adNative));
	}

	@Override
	public void onError(FlurryAdNative adNative, FlurryAdErrorType adErrorType, int errorCode) {
		ZplayAdProvider2.getLogger().debug("flurry native error " + errorCode + " " + adErrorType);
		// Only the code and type are logged; the pushed marker carries the loader's task, not the
		// error.
		owner.ol.push(new ListenerHolderH(owner.task));
	}

	@Override
	public void onClicked(FlurryAdNative adNative) {
		propertyStates.put("AD_CLICKED", "true");
	}

	@Override
	public void onShowFullscreen(FlurryAdNative adNative) {}

	@Override
	public void onCloseFullscreen(FlurryAdNative adNative) {}

	@Override
	public void onAppExit(FlurryAdNative adNative) {}

	@Override
	public void onImpressionLogged(FlurryAdNative adNative) {}

	@Override
	public void onExpanded(FlurryAdNative adNative) {}

	@Override
	public void onCollapsed(FlurryAdNative adNative) {}
}
