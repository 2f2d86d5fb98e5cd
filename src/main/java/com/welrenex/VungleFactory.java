/*
 * Builds one VungleAdFactory from the device's context, the device info and the config; create
 * returns that same instance on every call.
 */
package com.welrenex;

import java.util.concurrent.ExecutorService;

/** The Vungle module: one provider per config. */
public class VungleFactory implements AdFactory {

	public final VungleAdFactory provider;

	public VungleFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new VungleAdFactory(device.getContext(), device, config);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
