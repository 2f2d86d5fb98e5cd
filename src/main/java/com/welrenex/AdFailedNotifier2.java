/*
 * Runnable that reports a failed load to the ErrorReporter's listener.
 */
package com.welrenex;

public class AdFailedNotifier2 implements Runnable{
	public final ErrorReporter owner;

	public AdFailedNotifier2(ErrorReporter errorReporter) {
		this.owner=errorReporter;
	}

	@Override
	public void run() {
		// With no listener set, the run does nothing.
		if(ErrorReporter.getListener(owner)!=null) {
			ErrorReporter.getListener(owner).adFailedToLoad();
		}
	}

}
