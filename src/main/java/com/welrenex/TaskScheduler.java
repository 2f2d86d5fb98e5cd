/*
 * Queues tasks in FIFO order and keeps at most maxActive of them running on the executor. submit
 * wraps each task in a TaskFuture and starts it if a slot is free. When a future ends it calls
 * finished, which frees its slot and starts the next pending task.
 */
package com.welrenex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;

/**
 * Runs tasks on an executor service, at most maxActive at once, in the order given.
 */
public class TaskScheduler {

	public final ExecutorService executor;
	public final int maxActive;
	public final Queue<TaskFuture> pending = new ArrayDeque<TaskFuture>();
	public final Set<TaskFuture> active = new HashSet<TaskFuture>();

	public TaskScheduler(final ExecutorService executor) {
		this(executor, Integer.MAX_VALUE);
	}

	public TaskScheduler(final ExecutorService executor, final int maxActive) {
		this.executor = executor;
		this.maxActive = maxActive;
	}

	public TaskFuture schedule(final Runnable task) {
		return submit(task, null);
	}

	public synchronized TaskFuture submit(final Runnable task, final Callback2 callback) {
		final TaskFuture future = new TaskFuture(this, task, callback);
		pending.add(future);
		startNext();
		return future;
	}

	public synchronized void finished(final TaskFuture future) {
		// Only a future still in active frees a slot, so a cancelled pending future or a repeated
		// call starts nothing extra.
		if (active.remove(future)) {
			startNext();
		}
	}

	private void startNext() {
		while (active.size() < maxActive && !pending.isEmpty()) {
			final TaskFuture next = pending.poll();
			active.add(next);
			executor.execute(next);
		}
	}

	/**
	 * Cancels every task not yet done; running ones are interrupted.
	 */
	public void cancel() {
		final List<TaskFuture> all;
		synchronized (this) {
			all = new ArrayList<TaskFuture>(pending);
			all.addAll(active);
			// Active tasks are not removed here; each one leaves through finished once its cancel
			// completes.
			pending.clear();
		}
		for (TaskFuture future : all) {
			future.cancel(true);
		}
	}
}
