package com.welrenex;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

/**
 * The ad factory of each config, by the config's source type: the module's factory class is
 * looked up by name and built once per config with (DeviceInfo, ConfigSupplier, ExecutorService).
 * A source without a module has no factory.
 */
public class ModuleRegistry extends AbstractKeyCache<AdConfig2, AdFactory> {
	public static final Logger2 logger = LoggerFactory.getLogger(ModuleRegistry.class);

	/** Source type to factory class, one per network (the README lists them); 10 is the bundled demo source. */
	public static final Map<Integer, String> MODULES = Collections.synchronizedMap(new HashMap<Integer, String>());

	static {
		MODULES.put(10, "com.welrenex.AdManagerFactory2");
		MODULES.put(11, "com.welrenex.AdMobFactory");
		MODULES.put(12, "com.welrenex.MoPubFactory");
		MODULES.put(13, "com.welrenex.AppLovinFactory");
		MODULES.put(14, "com.welrenex.ChartboostFactory");
		MODULES.put(15, "com.welrenex.FlurryFactory");
		MODULES.put(16, "com.welrenex.AdManagerImpl2");
		MODULES.put(17, "com.welrenex.MintegralFactory");
		MODULES.put(18, "com.welrenex.VungleFactory");
		MODULES.put(19, "com.welrenex.UnityFactory");
		MODULES.put(20, "com.welrenex.HighlanderProviderFactory");
		MODULES.put(21, "com.welrenex.AdProviderFactory");
		MODULES.put(22, "com.welrenex.AdProviderFactory2");
		MODULES.put(23, "com.welrenex.AdManagerImpl");
		MODULES.put(24, "com.welrenex.AdSdkFacade");
		MODULES.put(25, "com.welrenex.AdManagerHolder");
		MODULES.put(26, "com.welrenex.OguryFactory");
		MODULES.put(27, "com.welrenex.TapjoyFactory");
		MODULES.put(28, "com.welrenex.StartAppFactory");
		MODULES.put(29, "com.welrenex.HighlanderFactory");
	}

	public final DeviceInfo device;
	public final ExecutorService executor;
	public final Map<AdConfig2, AdFactory> factories = new WeakHashMap<AdConfig2, AdFactory>();

	public ModuleRegistry(DeviceInfo device, ExecutorService executor) {
		this.device = device;
		this.executor = executor;
	}

	@Override
	public synchronized AdFactory get(final AdConfig2 config) {
		AdFactory factory = factories.get(config);
		String module = MODULES.get(config.getSourceTypeId());
		if (factory == null && module != null) {
			ConfigSupplier source = () -> () -> config;
			try {
				factory = (AdFactory) Class.forName(module).getConstructor(DeviceInfo.class, ConfigSupplier.class, ExecutorService.class)
						.newInstance(device, source, executor);
				factories.put(config, factory);
			} catch (ReflectiveOperationException | LinkageError e) {
				logger.warn("no module " + module, e);
			}
		}
		return factory;
	}
}
