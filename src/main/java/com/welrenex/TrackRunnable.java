package com.welrenex;

/**
 * Fires one tracking url with the tracker's retries, unless the callback answers false.
 */
public class TrackRunnable implements Runnable {

	public final Callback2<Boolean, Void> startTrackingCallback;
	public final String url;

	public TrackRunnable(Callback2<Boolean, Void> startTrackingCallback, String url) {
		this.startTrackingCallback = startTrackingCallback;
		this.url = url;
	}

	@Override
	public void run() {
		if (startTrackingCallback != null && Boolean.FALSE.equals(startTrackingCallback.call(null))) {
			return;
		}
		TrackingClient.track(url, TrackingClient.getMaxRetries(), TrackingClient.getRetryDelayMs());
	}
}
