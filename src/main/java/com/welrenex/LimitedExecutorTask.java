/*
 * Runs one entry under a limiting executor. It asks the queue to start the entry and skips it if
 * refused, then runs its runnable. After that it reports the finish to the queue. Every error is
 * logged and none is rethrown.
 */
package com.welrenex;

import java.util.concurrent.Callable;

public class LimitedExecutorTask implements Callable<Void> {

	public final LimitingExecutorService owner;
	public final LimitedTaskQueue.Entry task;

	public LimitedExecutorTask(LimitingExecutorService owner, LimitedTaskQueue.Entry task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public Void call() throws Exception {
		try {
			if (!owner.queue.tryStart(task)) {
				return null;
			}
		} catch (Throwable t) {
			LimitingExecutorServiceFactory.getLogger().error("<LimitingExecutorServiceFactory><2>, ERROR:", t);
			return null;
		}
		try {
			task.getRunnable().run();
		} catch (Throwable t) {
			LimitingExecutorServiceFactory.getLogger().error("<LimitingExecutorServiceFactory><1>, ERROR:", t);
		} finally {
			try {
				owner.queue.finish(task);
			} catch (Throwable t) {
				LimitingExecutorServiceFactory.getLogger().error("<LimitingExecutorServiceFactory><2>, ERROR:", t);
			}
		}
		return null;
	}

}
