/*
 * Runnable that passes the reporter's current result to the onLoaded callback reached through the
 * request params' loaded params.
 */
package com.welrenex;

public class LoadedParamsRunnable implements Runnable {

	public final ErrorReporter reporter;
	public final AdRequestParams params;
	
	public LoadedParamsRunnable(ErrorReporter er, AdRequestParams arp) {
		reporter =er;
		params=arp;
	}

	@Override
	public void run() {
		
		params.getLoadedParams().getCallback().onLoaded(reporter.getResult());
		
	}
	
}
