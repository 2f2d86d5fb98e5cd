package com.welrenex;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

/**
 * The ad factory of each config, by the config's source type: the module's factory class is
 * looked up by name and built once per config with (DeviceInfo, ConfigSupplier, ExecutorService),
 * so a build may leave out the modules it does not ship. A source without a module has no factory.
 */
public class ModuleRegistry extends AbstractKeyCache<AdConfig2, AdFactory> {
	public static final Logger2 logger = LoggerFactory.getLogger(ModuleRegistry.class);

	/** Source type to factory class; 10 is the bundled demo source. */
	public static final Map<Integer, String> MODULES = Collections.synchronizedMap(new HashMap<Integer, String>());

	static {
		MODULES.put(10, "com.welrenex.AdManagerFactory2");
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
