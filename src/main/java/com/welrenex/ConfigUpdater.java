/*
 * Extends the config runner with a device and a callback executor. When a batch fails, it runs the
 * base class's handling first and then, if the runner is still active, posts a restart task on the
 * callback executor.
 */
package com.welrenex;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * The config runner of the SDK; after a failed batch it restarts itself while active.
 */
public class ConfigUpdater extends ConfigUpdateRunner {

	public final PostitialConfigLoader2 parent;
	public final DeviceInfo deviceInfo;
	public final Executor callbackExecutor;

	/**
	 * The suppression covers the raw QueuedCache handed to the base constructor.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public ConfigUpdater(PostitialConfigLoader2 parent, Executor executor, QueuedCache queue, RemoteApi api,
			KeyedCache<String, PropertyStore.Holder> stateCache, Callback2<Void, String> callback, DeviceInfo deviceInfo,
			Executor callbackExecutor) {
		super(executor, queue, api, stateCache, callback);
		this.parent = parent;
		this.deviceInfo = deviceInfo;
		this.callbackExecutor = callbackExecutor;
	}

	@Override
	public void onBatchFailed(List<ConfigTask> batch) {
		// Calling super first ensures the base class's failure handling runs before any restart is
		// queued.
		super.onBatchFailed(batch);
		if (isActive()) {
			callbackExecutor.execute(new UpdateConfigRestartRunnable(this));
		}
	}
}
