/*
 * An Executor that buffers tasks in a bounded queue and, for each accepted task, posts a DrainTask
 * to the delegate executor. The running set and the queue are guarded by synchronizing on running.
 * The static accessors expose them, and scheduleNext posts one more drain.
 */
package com.welrenex;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.Executor;

public class LimitedExecutor implements Executor {

	public static final Logger2 logger = LoggerFactory.getLogger(LimitedExecutor.class);
	

	public final Executor delegate;

	public final int maxActive;
	public final Set<Runnable> running = new HashSet<Runnable>();

	public final int maxQueued;

	public final LinkedList<Runnable> queue = new LinkedList<Runnable>();

	/**
	 * These return the live collections, so callers must lock running, as this class does, before
	 * touching them.
	 */
	public static Set getRunning(LimitedExecutor f) {
		return f.running;
	}

	public static int getMaxActive(LimitedExecutor f) {
		return f.maxActive;
	}

	public static LinkedList getQueue(LimitedExecutor f) {
		return f.queue;
	}

	public static void scheduleNext(LimitedExecutor f) {
		f.drain();
	}

	public LimitedExecutor(final Executor ex, final int inMaxActive, final int inMaxQueued) {
		delegate = ex;
		maxActive = inMaxActive;
		maxQueued = inMaxQueued;
	}

	@Override
	public void execute(final Runnable paramRunnable) {
		synchronized (running) {
			// tasks beyond the queue limit are dropped
			if (queue.size() < maxQueued) {
				queue.add(paramRunnable);
				// Each accepted task schedules exactly one DrainTask on the delegate, and it does
				// so while still holding the lock.
				drain();
			}
		}
	}

	public boolean hasPendingTasks() {
		synchronized (running) {
			// Pending means any task is either tracked as running or still waiting in the queue.
			if (running.size() > 0 || queue.size() > 0) {
				return true;
			}
			return false;
		}
	}

	public final void drain() {
		delegate.execute(new DrainTask(this));

	}

}
