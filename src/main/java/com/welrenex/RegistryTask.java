package com.welrenex;

/**
 * Forgets what AdRegistry holds when no interstitial has taken it for a minute; the next
 * registration cancels this and starts another.
 */
public class RegistryTask implements Runnable {

	@Override
	public void run() {
		try {
			Thread.sleep(60000);
		} catch (InterruptedException e) {
			return;
		}
		synchronized (AdRegistry.class) {
			AdRegistry.adsById.clear();
			AdRegistry.listenersById.clear();
		}
	}
}
