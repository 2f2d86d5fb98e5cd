/*
 * Runnable that logs a ping for its tag and sends it through TrackingClient, using the client's
 * retry count and retry delay.
 */
package com.welrenex;

public final class PingRunnable implements Runnable {

	public final String tag;

	public PingRunnable(String string) {
		tag=string;
	}

	@Override
	public void run() {
		TrackingClient.getLogger().debug("ping "+tag);
		TrackingClient.track(tag, TrackingClient.getMaxRetries(), TrackingClient.getRetryDelayMs());
	}

}
