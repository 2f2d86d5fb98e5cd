/*
 * Start callback for a MobFox banner: when the ad is placed, it logs the placement and attaches
 * the already loaded banner to the layout it was built with.
 */
package com.welrenex;

import android.widget.RelativeLayout;

import com.mobfox.android.MobfoxSDK;

/**
 * On the ad's start, lays the loaded banner out in the ad's layout.
 */
public class MobfoxBannerAd implements Callback2<Void, AdPlacement> {

	public final MobfoxBannerListener2 owner;
	public final MobfoxSDK.MFXBanner banner;
	public final RelativeLayout layout;

	public MobfoxBannerAd(MobfoxBannerListener2 owner, MobfoxSDK.MFXBanner banner, RelativeLayout layout) {
		this.owner = owner;
		this.banner = banner;
		this.layout = layout;
	}

	@Override
	public Void call(AdPlacement placement) {
		MobfoxAdProvider.getLogger().debug("starting " + placement);
		MobfoxSDK.addBannerViewTo(banner, layout);
		return null;
	}
}
