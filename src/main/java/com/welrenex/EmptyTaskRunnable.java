/*
 * A Runnable that holds a TaskHolder but does nothing when run.
 */
package com.welrenex;

public class EmptyTaskRunnable implements Runnable {
	
	public final TaskHolder holder;
	
	public EmptyTaskRunnable(TaskHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void run() {
		//intentionally left blank
	}
}
