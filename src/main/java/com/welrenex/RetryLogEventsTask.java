package com.welrenex;

/**
 * Waits two minutes, then takes the log event runner up again with its queued events.
 */
public class RetryLogEventsTask implements Runnable {

	public final LogEventRunner owner;

	public RetryLogEventsTask(LogEventRunner owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(120000);
		} catch (InterruptedException e) {
			LogEventBatchRunner.logger.error("ERROR:", e);
		}
		owner.restart(false);
	}
}
