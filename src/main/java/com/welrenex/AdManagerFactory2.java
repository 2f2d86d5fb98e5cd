/*
 * Ad factory that copies the bundled postitial assets into device storage, then builds one
 * AlternatingAdLoader and returns that loader from every create call.
 */
package com.welrenex;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

public class AdManagerFactory2 implements AdFactory {

    public static final Logger2 log = LoggerFactory.getLogger(AdManagerFactory2.class);
	
	public final Context context;
	public final ConfigSupplier config;
	public final AlternatingAdLoader manager;
	public final DeviceInfo host;
	
	public AdManagerFactory2(DeviceInfo host, ConfigSupplier config, ExecutorService execs) {
		this.host = host;
		this.config = config;
		context = host.getContext();
		// The demo's images and videos come with the app, as placeholders, to where the loader reads them.
		try {
			AssetUtils.copyAssets(context, "postitial-assets", AssetUtils.resolveFile("postitial-configuration/postitial-assets", host));
		} catch (IOException e) {
			// A failed copy is only logged; construction goes on and the loader is still built.
			log.warn("demo assets not copied", e);
		}
		manager = new AlternatingAdLoader(context, host, config, execs);
	}

	@Override
	public AdProvider create() {
		// No new loader is made per call, so all callers share the constructor's instance.
		return manager;
	}
}
