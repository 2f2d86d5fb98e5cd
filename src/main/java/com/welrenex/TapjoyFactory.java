/*
 * Builds one TapjoyAdFactory from the device's context, the device and the config, and returns
 * that same provider from every create call.
 */
package com.welrenex;

import java.util.concurrent.ExecutorService;

/** The Tapjoy module: one provider per config. */
public class TapjoyFactory implements AdFactory {

	public final TapjoyAdFactory provider;

	public TapjoyFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new TapjoyAdFactory(device.getContext(), device, config);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
