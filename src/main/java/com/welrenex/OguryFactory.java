/*
 * Builds one OguryAdProvider from the device's context and config at construction; each create()
 * returns that same instance.
 */
package com.welrenex;

import java.util.concurrent.ExecutorService;

/** The Ogury (Presage) module: one provider per config. */
public class OguryFactory implements AdFactory {

	public final OguryAdProvider provider;

	public OguryFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new OguryAdProvider(device.getContext(), device, config);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
