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
		// The cast requires config to also be an AdContext; any other DeviceInfo makes this
		// constructor throw ClassCastException.
		this.context = ((AdContext) config).getAppContext();
		this.session = new MobfoxAdProvider(context, config, callbacks, exec);
	}

	@Override
	public AdProvider getAdSession() {
		return session;
	}
	
	/**
	 * Static, so an activity can be supplied before or without a facade instance; it goes straight
	 * to MobfoxAdProvider.setActivity.
	 */
	public static void attachActivity(Activity activity) {
		MobfoxAdProvider.setActivity(activity);
	}
}
