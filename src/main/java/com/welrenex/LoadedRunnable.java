package com.welrenex;

/**
 * Tells the attempt's callback that the load ended with an ad or a terminal result.
 */
public class LoadedRunnable implements Runnable {

	public final LoadAttemptRunnable attempt;

	public LoadedRunnable(LoadAttemptRunnable attempt) {
		this.attempt = attempt;
	}

	@Override
	public void run() {
		attempt.callback.onComplete();
	}
}
