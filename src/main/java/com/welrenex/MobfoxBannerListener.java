/*
 * Lifecycle callbacks for one Mobfox banner. onShown posts a MobfoxShownRunnable onto the main
 * looper, so that work runs on the UI thread whatever thread calls onShown; onHidden does nothing.
 */
package com.welrenex;

import android.os.Looper;

import com.mobfox.android.MobfoxSDK;

public class MobfoxBannerListener implements LifecycleCallbacks {

	public final MobfoxBannerListener2 owner;
	public final MobfoxSDK.MFXBanner banner;

	public MobfoxBannerListener(MobfoxBannerListener2 mobfoxBannerListener2, MobfoxSDK.MFXBanner banner) {
		owner = mobfoxBannerListener2;
		this.banner = banner;
	}

	@Override
	public void onHidden() {

	}

	@Override
	public void onShown() {
		new SafeHandler(Looper.getMainLooper()).post(new MobfoxShownRunnable(this));

	}

}
