package com.welrenex;

/**
 * When run, performs the shutdown for the request's manager and callback.
 */
public class DispatchRunnable2 implements Runnable {
	public final ShutdownRequest request;

	public DispatchRunnable2(ShutdownRequest request) {
		this.request = request;
	}

	@Override
	public void run() {
		AdClientManager.runShutdown(request.manager, request.callback);
	}

}
