package com.welrenex;

import java.util.concurrent.FutureTask;

/**
 * A task of a TaskScheduler: when it ends it frees its place and, unless cancelled, calls back with null.
 */
public class TaskFuture extends FutureTask<Void> {

	public final TaskScheduler scheduler;
	public final Callback2 callback;

	public TaskFuture(final TaskScheduler scheduler, final Runnable task, final Callback2 callback) {
		super(task, null);
		this.scheduler = scheduler;
		this.callback = callback;
	}

	@Override
	protected void done() {
		scheduler.finished(this);
		if (callback != null && !isCancelled()) {
			callback.call(null);
		}
	}
}
