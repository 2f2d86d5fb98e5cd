/*
 * Unregisters the client manager's lifecycle receiver when the paused flag is set. The flag is
 * cleared first, so a second run does nothing.
 */
package com.welrenex;

public class ReceiverUnregisterTask implements Runnable {
	
	public final AdClientManager owner;

	public ReceiverUnregisterTask(AdClientManager adClientManager) {
		owner = adClientManager;
	}

	@Override
	public void run() {
		if (AdClientManager.isPaused(owner)) {
			AdClientManager.setPaused(owner, false);
			AdClientManager.getAppContext(owner).getContext().unregisterReceiver(AdClientManager.getLifecycleReceiver(owner));
		}
	}
	
}
