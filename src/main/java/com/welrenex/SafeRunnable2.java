/*
 * Runs the wrapped task and logs any Throwable it raises through LoggingExecutor's logger, so the
 * error does not propagate to the thread running it.
 */
package com.welrenex;

public class SafeRunnable2 implements Runnable{
	public final LoggingExecutor owner;
	public final Runnable task;

	public SafeRunnable2(LoggingExecutor owner, Runnable task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		try{
			task.run();
		}catch(Throwable t){
			LoggingExecutor.logger.error("ERROR IN EXECUTOR ",t);
		}
	}
}
