/*
 * Runnable that does nothing when run; it only holds its callback.
 */
package com.welrenex;

public class EmptyTask implements Runnable {

	public final SessionCallback2 target;

	public EmptyTask(SessionCallback2 target) {
		super();
		this.target = target;
	}

	@Override
	public void run() {
	}

}
