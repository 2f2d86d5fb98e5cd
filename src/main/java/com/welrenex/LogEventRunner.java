/*
 * Extends the batch log runner so that a failed batch schedules a retry. After the base failure
 * handling, RetryLogEventsTask is queued on the callback executor, but only while the runner is
 * active and event logging is enabled.
 */
package com.welrenex;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

public class LogEventRunner extends LogEventBatchRunner{

	public final PostitialConfiguration owner;
	public final DeviceInfo adSettings;
	public final Executor callbackExecutor;
	
	public LogEventRunner(
			PostitialConfiguration owner,
			Executor executor,
			Queue eventQueue,
			RemoteApi remoteApi,
			KeyedCache cache,
			Callback2 callback,
			DeviceInfo adSettings,
			Executor callbackExecutor) {
		super(executor, eventQueue, remoteApi, cache, callback);
		this.owner = owner;
		this.adSettings = adSettings;
		this.callbackExecutor = callbackExecutor;
	}

	@Override
	public void onBatchFailed(List<SerializableValue> batch) {
		super.onBatchFailed(batch);
		// Because of the isActive check, a runner that shutdown has deactivated queues no more
		// retries.
		if(isActive() && adSettings.isEventLoggingEnabled()){
			callbackExecutor.execute(new RetryLogEventsTask(this));
		}
	}
	
	
}
