/*
 * AdMob listener that, when a native ad fails to load, logs the error code. It also pushes an
 * AdWrapperFactory into the holder, so the holder gets a value even on failure.
 */
package com.welrenex;

import com.google.android.gms.ads.AdListener;

public class NativeAdListener extends AdListener {
	public final AdMobProvider owner;
	public final ValueHolder queue;

	public NativeAdListener(AdMobProvider adMobProvider, ValueHolder queue) {
		owner = adMobProvider;
		this.queue = queue;
	}

	@Override
	public void onAdFailedToLoad(int i) {
		AdMobProvider.getLogger().info("native ad failed to load " + i);
		queue.push(new AdWrapperFactory(this));
	}
}
