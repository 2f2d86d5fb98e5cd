/*
 * Turns MoPub native load results into objects pushed onto the request task's callback queue. A
 * failure pushes a failure wrapper; a load builds a refreshed native ad from the load time, the
 * layout wrapped with the host's device info, loaded and close callbacks, the task's extras and
 * the SDK ad.
 */
package com.welrenex;

import android.widget.RelativeLayout;

import com.welrenex.android.context.module.mopub.MoPubRefreshedNativeAd;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

public class MoPubNativeListener implements MoPubNative.MoPubNativeNetworkListener {
	public final RelativeLayout layout;
	public final MoPubNativeRequestTask owner;

	public MoPubNativeListener(MoPubNativeRequestTask cowner, RelativeLayout relativeLayout) {
		this.owner = cowner;
		this.layout = relativeLayout;
	}

	@Override
	public void onNativeFail(NativeErrorCode nativeErrorCode) {
		MoPubAdProvider.getLogger().info("MoPub onNativeFail nativeErrorCode: " + nativeErrorCode);
		owner.callback.push(new MoPubNativeFailure(this));
	}

	

	@Override
	public void onNativeLoad(NativeAd ad) {
		MoPubAdProvider.getLogger().debug("MoPub onNativeLoad");
		MoPubNativeLoadedCallback loadedCallback = new MoPubNativeLoadedCallback(this);
		// Wall-clock milliseconds at the moment of loading, stored in the refreshed ad.
		long now = System.currentTimeMillis();
		AdViewWrapper view = new AdViewWrapper(MoPubAdProvider.getDeviceInfo(owner.host), layout);
		MoPubNativeCloseCallback closeCallback = new MoPubNativeCloseCallback(this);
		MoPubRefreshedNativeAd baby = new MoPubRefreshedNativeAd(now, loadedCallback, view, owner.extras, closeCallback,ad);
		owner.callback.push(baby);
	}



	
}
