/*
 * Builds one HyperMxAdapter from the device profile's context and the config supplier at
 * construction and returns that same instance from every create call. Activity changes go through
 * the static passActivity to HyperMxAdapter.onActivityChanged, with no factory instance needed.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;

public class AdProviderFactory implements AdFactory {

    public final static Logger2 logger = LoggerFactory.getLogger(AdProviderFactory.class);

    public final DeviceInfo deviceProfile;

    public final ConfigSupplier configSource;

    public final HyperMxAdapter provider;
    public static void passActivity(Activity activity) {
    	HyperMxAdapter.onActivityChanged(activity);
    }
    

    public final Context context;

    public AdProviderFactory(DeviceInfo deviceProfile, ConfigSupplier configSource, ExecutorService pool) {
        this.deviceProfile = deviceProfile;
        this.configSource = configSource;
        this.context = deviceProfile.getContext();
        this.provider = new HyperMxAdapter(context,deviceProfile,configSource);
    }

	@Override
	public AdProvider create() {
		return provider;
	}

}
