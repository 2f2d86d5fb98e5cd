/*
 * Builds one UnityAdLoader at construction from the device's context, the device, the config
 * supplier and the executor; create() returns that same loader on every call.
 */
package com.welrenex;

import java.util.concurrent.ExecutorService;

/** The Unity Ads module: one provider per config. */
public class UnityFactory implements AdFactory {

	public final UnityAdLoader provider;

	public UnityFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new UnityAdLoader(device.getContext(), device, config, executor);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
