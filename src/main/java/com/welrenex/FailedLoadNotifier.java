package com.welrenex;

public class FailedLoadNotifier implements Runnable {

	public final FailedLoadHolder holder;

	public FailedLoadNotifier(FailedLoadHolder callback) {
		holder = callback;
	}

	@Override
	public void run() {
		// Read once, so the null check and the call see the same listener.
		final SafeAdEventsListener tmp = holder.listener;
		if (tmp != null) {
			tmp.adFailedToLoad();
		}
	}
}
