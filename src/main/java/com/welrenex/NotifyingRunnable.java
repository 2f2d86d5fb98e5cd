/*
 * Runs a task, then wakes one thread waiting on the lock; if the task throws, no notify happens.
 */
package com.welrenex;

 public final class NotifyingRunnable implements Runnable {
	
	public final Runnable task;
	public final Object lock;
	 
	public NotifyingRunnable(Runnable task, Object lock) {
		this.task = task;
		this.lock = lock;
	}

	@Override 
	public void run() { 
		task.run();
		synchronized (lock) { 
			lock.notify(); 
		} 
	} 
}
