/*
 * Factory that builds one SmaatoAdProvider from the device info's context and the config supplier
 * when it is constructed. Every create call then returns that same instance. The activity reaches
 * the provider separately, through the static attachActivity, and is not tied to any instance.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;

public class AdManagerImpl implements AdFactory {
	public static final Logger2 log = LoggerFactory.getLogger(AdManagerImpl.class);
	public static void attachActivity(Activity activity) {
		SmaatoAdProvider.setActivity(activity);
	}
	public final ConfigSupplier configSupplier;
	public final Context context;
	public final SmaatoAdProvider manager;

	public final DeviceInfo deviceInfo;

	public AdManagerImpl(DeviceInfo deviceInfo, ConfigSupplier configSupplier, ExecutorService es) {
		this.deviceInfo = deviceInfo;
		this.configSupplier = configSupplier;
		context = deviceInfo.getContext();
		manager = new SmaatoAdProvider(context, deviceInfo, configSupplier);
	}

	@Override
	public AdProvider create() {
		return manager;
	}

}
