/*
 * Builds one AppLovinLogs provider from the device's context, the device and the config at
 * construction. create returns that same instance on every call.
 */
package com.welrenex;

import java.util.concurrent.ExecutorService;

/** The AppLovin module: one provider per config. */
public class AppLovinFactory implements AdFactory {

	public final AppLovinLogs provider;

	public AppLovinFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new AppLovinLogs(device.getContext(), device, config);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
