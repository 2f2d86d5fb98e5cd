/*
 * Waits while holding the debouncer's lock, then queues a SessionCloseTask on the debouncer's
 * executor unless interrupted. Finally it clears the debouncer's scheduled flag.
 */
package com.welrenex;

/**
 * Waits for the debounce delay, then hands the work to the debouncer's executor.
 */
public class DebounceRunnable implements Runnable {

	public final Debouncer debouncer;

	public DebounceRunnable(Debouncer owner) {
		this.debouncer=owner;
	}
	
	@Override
	public void run() {
		boolean interrupted = false;
		synchronized (Debouncer.getLock(debouncer)) {
			// A zero delay skips the wait, and the task is queued at once.
			if (Debouncer.getDelayMillis(debouncer) != 0) {
				try {
					// wait releases the lock while sleeping, so a notify on that lock from another
					// thread ends the wait early.
					Debouncer.getLock(debouncer).wait(Debouncer.getDelayMillis(debouncer));
				} catch (InterruptedException e) {
					Debouncer.getLogger().error("<Debouncer><1>, Deboucer interrupted:", e);
					interrupted = true;
					// Restores the interrupt status so that code further up the thread still sees
					// it. No task is queued in this case.
					Thread.currentThread().interrupt();
				}
			}
		}
		if (!interrupted) {
			Debouncer.getExecutor(debouncer).execute(new SessionCloseTask(this));
		}
		// The flag is cleared under the debouncer's own monitor, not under the lock used above.
		synchronized(debouncer) {
			Debouncer.setScheduled(debouncer,false);
		}
	}

}
