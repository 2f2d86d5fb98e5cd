/*
 * Builds a Mobfox banner request of the given size from the provider's context and hash. The
 * banner's listener works over a copy of the request parameters. Loading is then handed to the UI
 * thread through the provider's static activity.
 */
package com.welrenex;

import com.mobfox.android.MobfoxSDK;

import java.util.HashMap;
import java.util.Map;

public class MobfoxBannerRequest implements Runnable {
	public final MobfoxAdProvider owner;
	public final Map params;
	public final int width;
	public final int height;
	public final ObjectQueue callback;

	public MobfoxBannerRequest(MobfoxAdProvider mobfoxAdProvider, Map params, int width, int height,
			ObjectQueue callback) {
		owner = mobfoxAdProvider;
		this.params = params;
		this.width = width;
		this.height = height;
		this.callback = callback;
	}

	@Override
	public void run() {
		MobfoxAdProvider.getLogger().info("mobfox banner doing request");
		// The parameters are copied twice, here and inside ObservableStringMap, so changes made
		// through the listener never reach the caller's map.
		final ObservableStringMap wc = new ObservableStringMap(new HashMap(params));
		final MobfoxSDK.MFXBanner banner = MobfoxSDK.createBanner(MobfoxAdProvider.getContext(owner), this.width, this.height,
				MobfoxAdProvider.getMobfoxHash(owner), new MobfoxBannerListener2(this, wc));
		// The banner is created on whatever thread runs this task. Only the loader step is posted
		// to the UI thread.
		MobfoxAdProvider.getActivity().runOnUiThread(new MobfoxBannerLoader(this, banner));
	}
}
