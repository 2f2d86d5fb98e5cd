package com.welrenex;

/**
 * Builds the network module of each of a loader's configs, so that slots load in parallel
 * without building one module twice.
 */
public class AdInitializerCallback implements Callback2<Void, DeviceInfo> {

	public final PriorityAdLoader loader;

	public AdInitializerCallback(PriorityAdLoader loader) {
		this.loader = loader;
	}

	@Override
	public Void call(DeviceInfo deviceInfo) {
		for (AdConfig2 config : PriorityAdLoader.priorityProvider(loader).getPriorities()) {
			try {
				loader.adCache.get(config);
			} catch (Throwable t) {
				PriorityAdLoader.logger.error("module for " + config.getParams() + " failed", t);
			}
		}
		return null;
	}
}
