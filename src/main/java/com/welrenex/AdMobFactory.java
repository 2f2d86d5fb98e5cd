package com.welrenex;

import java.util.concurrent.ExecutorService;

/** The AdMob (Google Mobile Ads) module: one provider per config. */
public class AdMobFactory implements AdFactory {

	public final AdMobProvider provider;

	public AdMobFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new AdMobProvider(device.getContext(), device, config);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
