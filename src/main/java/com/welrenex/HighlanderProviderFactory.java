/*
 * Builds one IronSourceAdProvider when constructed and returns that same instance from every
 * create call, so all users of the factory share it.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;

public class HighlanderProviderFactory implements AdFactory {

	public static final Logger2 log = LoggerFactory.getLogger(HighlanderProviderFactory.class);

	public final IronSourceAdProvider provider;

	public final Context context;
	
	public final DeviceInfo env;

    public final ConfigSupplier configSource;
		
	public HighlanderProviderFactory(final DeviceInfo env, final ConfigSupplier configSource, final ExecutorService executor){
		this.env = env;
        this.configSource = configSource;
		context = env.getContext();
		// The context is read from env first, because the provider's constructor needs it.
		provider = new IronSourceAdProvider(context, env, configSource, executor);
	}

	/**
	 * Static, so the activity can be passed on without a factory instance.
	 */
	public static void notifyActivity(Activity activity){
		IronSourceAdProvider.setActivity(activity);
	}
	
	@Override
	public AdProvider create() {
		return provider;
	}

}
