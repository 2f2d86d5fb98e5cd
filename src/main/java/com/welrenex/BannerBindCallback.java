/*
 * Callback that binds the native ad's response into the stored container and then registers an
 * impression, in that order. The AdPlacement argument is ignored.
 */
package com.welrenex;

import android.view.ViewGroup;

public class BannerBindCallback implements Callback2<Void, AdPlacement> {

	public final InMobiNativeListener2 ad;
	public final ViewGroup container;

	public BannerBindCallback(InMobiNativeListener2 ad, ViewGroup container) {
		this.ad=ad;
		this.container=container;
	}

	@Override
	public Void call(AdPlacement arg0) {
		this.ad.nativeAd.bindAdResponse(container);
		this.ad.nativeAd.registerImpression();
		return null;
	}

    
}
