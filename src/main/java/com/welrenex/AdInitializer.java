package com.welrenex;

/**
 * Runs an initialization step for the device before a load.
 */
public class AdInitializer implements Runnable {

	public final DeviceInfo deviceInfo;
	public final Callback2<Void, DeviceInfo> callback;

	public AdInitializer(DeviceInfo deviceInfo, Callback2<Void, DeviceInfo> callback) {
		this.deviceInfo = deviceInfo;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.call(deviceInfo);
	}
}
