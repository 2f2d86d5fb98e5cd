/*
 * Queues tasks and hands them to the wrapped executor one at a time, first in, first out. execute
 * wraps each task in a FinallyRunnable and starts it only when no task is active; scheduleNext
 * hands over the next task. The queue, active and shutdown are guarded by this object's monitor.
 */
package com.welrenex;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs its tasks one after another, in the order given, on the wrapped executor.
 */
public class SerialExecutor implements Executor {

	public final Executor executor;
	public final ArrayDeque<Runnable> queue = new ArrayDeque<Runnable>();
	public Runnable active;
	/**
	 * Once set, it stays set, and execute then throws RejectedExecutionException.
	 */
	public boolean shutdown;

	public SerialExecutor(final Executor executor) {
		this.executor = executor;
	}

	public static ArrayDeque<Runnable> getQueue(final SerialExecutor serialExecutor) {
		return serialExecutor.queue;
	}

	public static void scheduleNext(final SerialExecutor serialExecutor) {
		serialExecutor.scheduleNext();
	}

	@Override
	public synchronized void execute(final Runnable task) {
		if (shutdown) {
			throw new RejectedExecutionException("shut down");
		}
		queue.offer(new FinallyRunnable(this, task));
		if (active == null) {
			scheduleNext();
		}
	}

	public synchronized void scheduleNext() {
		active = queue.poll();
		if (active != null) {
			executor.execute(active);
		} else {
			// The queue is empty and active is now null, so this wakes any threads waiting in
			// flush.
			notifyAll();
		}
	}

	public Future<Void> submit(final Runnable task) {
		final FutureTask<Void> future = new FutureTask<Void>(task, null);
		execute(future);
		return future;
	}

	/**
	 * Waits until every queued task has run.
	 */
	public synchronized void flush() {
		try {
			while (active != null) {
				// The wait ends when scheduleNext finds the queue empty; an interrupt ends it
				// early and restores the thread's interrupt flag.
				wait();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Drops the tasks not yet started and refuses new ones.
	 */
	public synchronized void shutdown() {
		// Only queued tasks are dropped; the active task is not stopped.
		shutdown = true;
		queue.clear();
	}
}
