package com.welrenex;

/**
 * Sends one ping for the tag with the tracker's retry count and delay.
 */
public final class PingRunnable implements Runnable {

	public final String tag;

	public PingRunnable(String string) {
		tag=string;
	}

	@Override
	public void run() {
		PingTracker.getLogger().debug("ping "+tag);
		PingTracker.track(tag, PingTracker.getMaxRetries(), PingTracker.getRetryDelayMs());
	}

}
