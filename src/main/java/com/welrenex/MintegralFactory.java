/*
 * Builds one MintegralAdapter from the device's context, the device and the config at
 * construction, and returns that same provider from every create call.
 */
package com.welrenex;

import java.util.concurrent.ExecutorService;

/** The Mintegral module: one provider per config. */
public class MintegralFactory implements AdFactory {

	public final MintegralAdapter provider;

	public MintegralFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new MintegralAdapter(device.getContext(), device, config);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
