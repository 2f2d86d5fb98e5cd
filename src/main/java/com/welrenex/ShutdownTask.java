package com.welrenex;

/**
 * Stops the manager's runners, then tells the callback (which may be null).
 */
public class ShutdownTask implements Runnable {

	public final AdClientManager manager;
	public final Callback2<Void, Boolean> callback;

	public ShutdownTask(AdClientManager manager, Callback2<Void, Boolean> callback) {
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void run() {
		AdClientManager.doShutdown(manager, callback);
	}
}
