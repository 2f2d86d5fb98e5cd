/*
 * AdFactory that builds one ZplayAdProvider in its constructor, from the device info's context,
 * the config supplier and the executor. create returns that same instance every time.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;

public class AdProviderFactory2 implements AdFactory {

	public static final Logger2 log = LoggerFactory.getLogger(AdProviderFactory2.class);
	public final ConfigSupplier configSupplier;
	public final DeviceInfo deviceInfo;
	public final ZplayAdProvider provider;
	public final Context context;
	public AdProviderFactory2(DeviceInfo getContext, ConfigSupplier gs, ExecutorService es) {
		deviceInfo = getContext;
		
		configSupplier=gs;
		context=deviceInfo.getContext();
		
		provider = new ZplayAdProvider(context, deviceInfo, configSupplier, es);
	}
	

	/**
	 * Static, so it needs no factory instance; it only forwards the new activity to
	 * ZplayAdProvider's static handler.
	 */
	public static void onActivityChanged(Activity a){
		ZplayAdProvider.onActivityChanged(a);
		
	}

	@Override
	public AdProvider create() {
		return provider;
	}

}
