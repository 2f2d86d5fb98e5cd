/*
 * Runs the wrapped task and then calls scheduleNext on the SerialExecutor, even when the task
 * throws; the task's exception still propagates.
 */
package com.welrenex;

public class FinallyRunnable implements Runnable {
	
	public final SerialExecutor releasable;
	public final Runnable task;
	
	public FinallyRunnable(SerialExecutor releasable, Runnable task) {
		super();
		this.releasable = releasable;
		this.task = task;
	}

	@Override
	public void run() {
		try {
			task.run();
		} finally {
			releasable.scheduleNext();
		}
	}
}
