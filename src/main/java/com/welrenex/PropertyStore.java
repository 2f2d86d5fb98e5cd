/*
 * Gives, for each placement key, a Holder read from that key's property cache, or null when the
 * key has no cache. get builds a new Holder on every call and reads every stored property again.
 * Each Holder's setters update memory at once and queue the write on the executor this store
 * shares with every Holder it makes, a SerialExecutor around the given one.
 */
package com.welrenex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Loads the state of a placement key from that key's properties; see Holder.
 */
public class PropertyStore extends AbstractKeyCache<String, PropertyStore.Holder> {
	public static final Logger2 logger = LoggerFactory.getLogger(PropertyStore.class);

	public final KeyedCache<String, MutableCache<String, Serializable>> configCache;
	public final Executor executor;

	public PropertyStore(KeyedCache<String, MutableCache<String, Serializable>> configCache, Executor executor) {
		this.configCache = configCache;
		this.executor = new SerialExecutor(executor);
	}

	public static Logger2 getLogger() {
		return logger;
	}

	@Override
	public Holder get(String key) throws EncodingException {
		MutableCache<String, Serializable> properties = configCache.get(key);
		return properties == null ? null : new Holder(properties, executor);
	}

	/**
	 * A placement key's state: its config from the server, whether the SDK is initialized and was
	 * online for it, and the log session. Changes are kept at once and saved to the properties in
	 * order on the executor.
	 */
	public static class Holder implements PriorityManager.PriorityProvider {
		public final MutableCache<String, Serializable> properties;
		public final Executor executor;
		/**
		 * These fields are volatile, so a value set on one thread is seen on others without
		 * locking; the stored copy may still lag behind.
		 */
		public volatile List<AdConfig2> adConfigs;
		public volatile boolean initialized;
		public volatile boolean loaded;
		public volatile String version;
		public volatile String mode;
		public volatile String settings;
		public volatile String sessionId;
		public final String deviceId;

		@SuppressWarnings("unchecked")
		public Holder(MutableCache<String, Serializable> properties, Executor executor) throws EncodingException {
			this.properties = properties;
			this.executor = executor;
			// The cast trusts whatever was stored under this key; setAdConfigs writes a HashSet
			// there.
			Set<AdConfig2> configs = (Set<AdConfig2>) properties.get("postitial-ad-configs");
			adConfigs = configs == null ? new ArrayList<AdConfig2>() : sorted(configs);
			// The flags are stored as strings. parseBoolean gives false for null or any text but a
			// case-insensitive "true", so a flag never written reads as false.
			initialized = Boolean.parseBoolean((String) properties.get("postitial-initialized"));
			loaded = Boolean.parseBoolean((String) properties.get("postitial-online"));
			version = (String) properties.get("postitial-config-version");
			mode = (String) properties.get("postitial-config-mode");
			settings = (String) properties.get("postitial-settings");
			sessionId = (String) properties.get("postitial-session-id");
			String id = (String) properties.get("postitial-device-id");
			// A missing id gets a random UUID. It is used at once and saved through the executor,
			// so later Holders read that id once the write has run.
			if (id == null) {
				id = UUID.randomUUID().toString();
				save("postitial-device-id", id);
			}
			deviceId = id;
		}

		public static MutableCache<String, Serializable> getProperties(Holder holder) {
			return holder.properties;
		}

		public static List<AdConfig2> sorted(Set<AdConfig2> configs) {
			List<AdConfig2> list = new ArrayList<AdConfig2>(configs);
			Collections.sort(list, new Comparator<AdConfig2>() {
				@Override
				public int compare(AdConfig2 a, AdConfig2 b) {
					// b is compared against a, which sorts by descending priority; for example,
					// priorities 1, 5, 3 become 5, 3, 1. Collections.sort is stable, so equal
					// priorities keep the set's iteration order.
					return Integer.compare(b.getPriority(), a.getPriority());
				}
			});
			return list;
		}

		/**
		 * Returns before the write happens. An EncodingException from the cache is only logged,
		 * and the stored value then stays as before.
		 */
		public void save(final String key, final Serializable value) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					try {
						properties.put(key, value);
					} catch (EncodingException e) {
						logger.error("ERROR saving property", e);
					}
				}
			});
		}

		/** The configs, highest priority first. */
		@Override
		public List<AdConfig2> getPriorities() {
			// Returns the live list, not a copy; setAdConfigs replaces the list rather than
			// changing it.
			return adConfigs;
		}

		@Override
		public boolean isInitialized() {
			return initialized;
		}

		/** Whether a config was applied from the server (or the demo) for this key. */
		@Override
		public boolean isOnline() {
			return loaded;
		}

		public String getRevision() {
			return version;
		}

		public String getTag() {
			return mode;
		}

		public String getSettings() {
			return settings;
		}

		public String getSessionId() {
			return sessionId;
		}

		public String getDeviceId() {
			return deviceId;
		}

		public void setAdConfigs(Set<AdConfig2> configs) {
			adConfigs = sorted(configs);
			// The HashSet copy is made at call time, so later changes to the caller's set are not
			// written.
			save("postitial-ad-configs", new HashSet<AdConfig2>(configs));
		}

		public void setLoaded(boolean loaded) {
			this.loaded = loaded;
			// Saved as the string "true" or "false", the form the constructor parses.
			save("postitial-online", String.valueOf(loaded));
		}

		public void setInitialized(boolean initialized) {
			this.initialized = initialized;
			executor.execute(new PropertySaveRunner(this, initialized));
		}

		public void setVersion(String version) {
			this.version = version;
			executor.execute(new ConfigVersionSaver(this, version));
		}

		public void setMode(String mode) {
			this.mode = mode;
			save("postitial-config-mode", mode);
		}

		public void setSettings(String settings) {
			this.settings = settings;
			save("postitial-settings", settings);
		}

		public void setSessionId(String sessionId) {
			this.sessionId = sessionId;
			save("postitial-session-id", sessionId);
		}

		/**
		 * Only written, never kept in a field, so this Holder gives no way to read it back.
		 */
		public void setCdnUrl(String cdnUrl) {
			save("postitial-cdn-url", cdnUrl);
		}

		public void setEnabled(boolean enabled) {
			// This setter and the four below it only write, each through its own runnable on the
			// shared executor; no field here holds their values.
			executor.execute(new SavePostitialPropertyRunnable(this, enabled));
		}

		public void setActive(boolean active) {
			executor.execute(new RichMediaPropertySaver(this, active));
		}

		public void setRefreshInterval(int refreshInterval) {
			executor.execute(new ConfigRefreshSaver(this, refreshInterval));
		}

		public void setMaxSize(int maxSize) {
			executor.execute(new IntervalSaveRunnable(this, maxSize));
		}

		public void setLevel(int level) {
			executor.execute(new PostitialDayPropertySaver(this, level));
		}
	}
}
