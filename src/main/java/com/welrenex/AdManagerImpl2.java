/*
 * Ad factory that builds a single InMobiAdProvider at construction, from the device info's context
 * and the config supplier. Every create call returns that same instance. attachToActivity hands an
 * activity to the provider class statically.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;

public class AdManagerImpl2 implements AdFactory {

    public final DeviceInfo factory;
    public final InMobiAdProvider adProvider;
    public final Context context;
    public final ConfigSupplier configSupplier;
    public final static Logger2 log = LoggerFactory.getLogger(AdManagerImpl2.class);

    public AdManagerImpl2(DeviceInfo fact, ConfigSupplier se, ExecutorService ses){
        // Stores the device info and takes the context from it in one expression, so the provider
        // below sees both.
        context = (factory = fact).getContext();
        configSupplier = se;

        adProvider = new InMobiAdProvider(context,fact, configSupplier);
    }

    public static void attachToActivity(Activity oldContext) {
        InMobiAdProvider.setCurrentActivity(oldContext);
    }

    @Override
	public AdProvider create() {
		return adProvider;
	}

}
