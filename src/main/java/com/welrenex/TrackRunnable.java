package com.welrenex;

/**
 * Fires one tracking URL, with the client's retries, when the check lets it.
 */
public class TrackRunnable implements Runnable {
	public final Callback2<Boolean, Void> check;
	public final String url;

	public TrackRunnable(Callback2<Boolean, Void> check, String url) {
		this.check = check;
		this.url = url;
	}

	@Override
	public void run() {
		if (Boolean.TRUE.equals(check.call(null))) {
			TrackingClient.track(url, TrackingClient.getMaxRetries(), TrackingClient.getRetryDelayMs());
		} else {
			TrackingClient.getLogger().debug("not tracking " + url);
		}
	}
}
