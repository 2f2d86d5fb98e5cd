package com.welrenex;

/**
 * Lets the loaded ad go once its refresh interval has passed: its termination is reported and the
 * loader holds no ad any more. An interrupt (the loader was cancelled) ends it quietly.
 */
public class LoadExpiryRunnable implements Runnable {

	public final AdLoader2 loader;
	public final long delayMs;

	public LoadExpiryRunnable(AdLoader2 loader, long delayMs) {
		this.loader = loader;
		this.delayMs = delayMs;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(delayMs);
		} catch (InterruptedException e) {
			return;
		}
		synchronized (loader) {
			loader.reportTermination();
			AdLoader2.setLoadedAd(loader, new DefaultAdapterBase());
		}
	}
}
