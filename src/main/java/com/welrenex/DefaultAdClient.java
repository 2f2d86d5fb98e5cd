/*
 * Keeps a placement key, its property state holder and the config runner. Calling initialize
 * queues one ConfigTask for the key with a null request mode, which asks for the default mode.
 */
package com.welrenex;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;

/**
 * A placement key's client: initializing it queues the key's config fetch on the config runner.
 */
public class DefaultAdClient implements AdClient {

	public final String key;
	public final PropertyStore.Holder state;
	public final BackgroundRunner<ConfigTask> configRunner;

	/**
	 * Only the key, the state and the config runner are kept; the other arguments are not stored.
	 */
	public DefaultAdClient(DeviceInfo device, MutableCache<String, Serializable> config, String key, ExecutorService executor,
			PropertyStore.Holder state, BackgroundRunner<ConfigTask> configRunner, BackgroundRunner<SerializableValue> logRunner,
			KeyStorage keys, SettingsStorage settings, EventTracker tracker) {
		this.key = key;
		this.state = state;
		this.configRunner = configRunner;
	}

	@Override
	public PropertyStore.Holder getState() {
		return state;
	}

	@Override
	public void initialize() {
		// Each call enqueues another task, and any merging of repeated tasks is left to the
		// runner.
		configRunner.enqueue(new ConfigTask(key, null));
	}
}
