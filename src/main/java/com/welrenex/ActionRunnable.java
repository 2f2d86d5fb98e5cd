/*
 * Adapts a PendingAction to Runnable so an executor can run its perform step.
 */
package com.welrenex;

public final class ActionRunnable implements Runnable {

	public final PendingAction action;
	
	public ActionRunnable(PendingAction action) {
		this.action = action;
	}

	@Override
	public void run() {
		action.perform();
	}

}
