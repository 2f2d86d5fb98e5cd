/*
 * Builds one ad provider from the device info's context, the config supplier and the executor.
 * create returns that same instance on every call, and the static attachActivity hands an activity
 * to the provider's static activity setter.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;

public class AdSdkFacade implements AdFactory {
	
	public static final Logger2 log = LoggerFactory.getLogger(AdSdkFacade.class);
	
	public final ConfigSupplier callbacks;
	public final DeviceInfo config;
	public final Context context;
	public final MobfoxAdProvider session;
	
	public AdSdkFacade(DeviceInfo config, ConfigSupplier callbacks, ExecutorService exec) {
		this.config = config;
		this.callbacks = callbacks;
		this.context = config.getContext();
		this.session = new MobfoxAdProvider(context, config, callbacks, exec);
	}

	@Override
	public AdProvider create() {
		return session;
	}
	
	public static void attachActivity(Activity activity) {
		MobfoxAdProvider.setActivity(activity);
	}
}
