package com.welrenex;

import com.welrenex.engine.CoreValues;

import java.util.concurrent.ExecutorService;

/** The server-templated (Highlander) module: its ads are rendered as HTML, MRAID or VAST by the response's render type. */
public class HighlanderFactory implements AdFactory {

	public final HighlanderProvider provider;

	public HighlanderFactory(DeviceInfo device, ConfigSupplier config, ExecutorService executor) {
		provider = new HighlanderProvider(device, config, CoreValues.getCV(), CoreValues.getPI(), executor);
	}

	@Override
	public AdProvider create() {
		return provider;
	}
}
