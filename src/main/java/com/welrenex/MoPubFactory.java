/*
 * Builds one MoPub provider from the device's context and the config when constructed; every
 * create call then returns that same instance.
 */
package com.welrenex;

import java.util.concurrent.ExecutorService;

/** The MoPub module: one provider per config. */
public class MoPubFactory implements AdFactory {

	public final MoPubAdProvider provider;

	public MoPubFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new MoPubAdProvider(device.getContext(), device, config);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
