package com.welrenex;

import java.util.concurrent.ExecutorService;

/** The partner SDK's module (StartAppAdLoader): one provider per config. */
public class StartAppFactory implements AdFactory {

	public final StartAppAdLoader provider;

	public StartAppFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new StartAppAdLoader(device.getContext(), device, config);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
