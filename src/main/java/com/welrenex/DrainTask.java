package com.welrenex;

/**
 * Runs the next queued task of a LimitedExecutor when fewer than its limit are running.
 */
public class DrainTask implements Runnable {

	public final LimitedExecutor owner;

	public DrainTask(final LimitedExecutor owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		final Runnable task;
		synchronized (owner.running) {
			if (owner.running.size() >= owner.maxActive || owner.queue.isEmpty()) {
				return;
			}
			task = owner.queue.removeFirst();
			owner.running.add(task);
		}
		try {
			task.run();
		} catch (Throwable t) {
			LimitedExecutor.logger.error("ERROR", t);
		} finally {
			synchronized (owner.running) {
				owner.running.remove(task);
			}
			LimitedExecutor.scheduleNext(owner);
		}
	}
}
