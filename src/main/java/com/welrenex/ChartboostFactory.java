/*
 * Builds one ChartboostAdFactory from the device's context, the device itself and the config
 * source when constructed, and create hands back that same instance on every call.
 */
package com.welrenex;

import java.util.concurrent.ExecutorService;

/** The Chartboost module: one provider per config. */
public class ChartboostFactory implements AdFactory {

	public final ChartboostAdFactory provider;

	public ChartboostFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new ChartboostAdFactory(device.getContext(), device, config);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
