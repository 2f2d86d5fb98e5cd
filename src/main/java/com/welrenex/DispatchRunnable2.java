/*
 * Runnable that passes the shutdown task's manager and callback to AdClientManager.doShutdown.
 */
package com.welrenex;

public class DispatchRunnable2 implements Runnable {
	public final ShutdownTask request;

	public DispatchRunnable2(ShutdownTask request) {
		this.request = request;
	}

	@Override
	public void run() {
		AdClientManager.doShutdown(request.manager, request.callback);
	}

}
