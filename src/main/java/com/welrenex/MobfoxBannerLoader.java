/*
 * When run, sets the given MobFox banner's refresh value to 0 and then loads it. The owner request
 * is held but not used in run.
 */
package com.welrenex;

import com.mobfox.android.MobfoxSDK;

public class MobfoxBannerLoader implements Runnable {

	public final MobfoxBannerRequest owner;
	public final MobfoxSDK.MFXBanner banner;
	
	public MobfoxBannerLoader(MobfoxBannerRequest owner,MobfoxSDK.MFXBanner banner) {
		this.owner = owner;
		this.banner = banner;
	}
	
	@Override
	public void run() {
		MobfoxSDK.setBannerRefresh(banner, 0);
		MobfoxSDK.loadBanner(banner);
	}

}
