/*
 * Dismisses the session only while its attempt counter still equals the attempt captured by the
 * task, so a delayed dismissal left over from an earlier attempt does nothing.
 */
package com.welrenex;

public class ConditionalFinishRunnable implements Runnable {

	public final DelayedDismissTask2 owner;

	public ConditionalFinishRunnable(DelayedDismissTask2 delayedDismissTask) {
		this.owner= delayedDismissTask;
	}

	@Override
	public void run() {
		if (AdDisplaySession.getAttempt(owner.owner) == owner.attempt) {
			AdDisplaySession.getDismisser(owner.owner).dismiss();
		}
	}

}
