/*
 * Builds one ZplayAdProvider2 from the device's context, the device and the config when
 * constructed; every create call returns that same instance.
 */
package com.welrenex;

import java.util.concurrent.ExecutorService;

/** The Flurry ads module: one provider per config. */
public class FlurryFactory implements AdFactory {

	public final ZplayAdProvider2 provider;

	public FlurryFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new ZplayAdProvider2(device.getContext(), device, config);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
