package com.welrenex;

/**
 * Hears each placement key the SDK's server has just answered for.
 */
public class EventTracker {
	public static final Logger2 logger = LoggerFactory.getLogger(EventTracker.class);

	public final DeviceInfo device;

	public EventTracker(DeviceInfo device) {
		this.device = device;
	}

	public void track(String key) {
		logger.debug("server answered for " + key);
	}
}
