/*
 * Wires together the on-disk storage behind postitial configuration updates and hands it to a
 * ConfigUpdater. Two directories are resolved under postitial-configuration/prod. One is a cache
 * directory whose entries are encoded through a converter chain, and the other backs a named
 * persistent queue. The queue and the cache are joined into one queued cache, which ConfigUpdater
 * receives along with the API, stat cache, tracker and device info; the same executor is passed to
 * it twice.
 */
package com.welrenex;

import java.io.File;
import java.util.concurrent.Executor;

public class PostitialConfigLoader2 {

	public static final Logger2 logger = LoggerFactory.getLogger(PostitialConfigLoader2.class);

	public final ConfigUpdater config;

	@SuppressWarnings({"unchecked", "rawtypes"})
	public PostitialConfigLoader2(DeviceInfo deviceInfo, Executor executor, RemoteApi api, KeyedCache<String, PropertyStore.Holder> statCache, Callback2<Void, String> tracker) {
		String basePath = "postitial-configuration/" + "prod";
		AssetUtils configPaths = new AssetUtils(basePath);
		File configCacheDirectory = AssetUtils.resolveFile(configPaths.cachePath, deviceInfo);
		// Converts config to a string and then the string to bytes, in that order.
		ChainedConverter converter = new ChainedConverter<>(new ConverterWrapper<>(new ConfigStringConverter()), new ConverterWrapper<>(new StringByteConverter()));
		MutableCache backingCache = CacheFactory.createMapped(configCacheDirectory, new ConverterWrapper(new FileKeyConverter()), new CacheKeyMapper(), converter);
		File configRunnerDirectory = AssetUtils.resolveFile(configPaths.queuePath, deviceInfo);
		QueueEntryConverter queueCodec = new QueueEntryConverter();
		MutableCache queueCache = CacheFactory.create(configRunnerDirectory, new ConverterWrapper(new FileKeyConverter()), queueCodec);
		LongListFactory builder = new LongListFactory(this);
		PersistentQueue temp2 = new PersistentQueue<>("postitial-UpdateConfigRunnerQueue", queueCache, builder);
		QueueStore persistedQ = new QueueStore<>(temp2);
		QueuedCache persisted = new QueuedCache<>(persistedQ, backingCache);
		config = new ConfigUpdater(this, executor, persisted, api, statCache, tracker, deviceInfo, executor);
	}

	public static Logger2 getLogger() {
		return logger;
	}

	public ConfigUpdater getConfig() {
		return config;
	}

	public static ConfigUpdater configOf(PostitialConfigLoader2 loader) {
		return loader.config;
	}

}
