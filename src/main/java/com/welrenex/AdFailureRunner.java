/*
 * Runnable that tells the reporter's listener an ad failed to load, and does nothing when no
 * listener is set.
 */
package com.welrenex;

public class AdFailureRunner implements Runnable {

	public final ErrorReporter owner;

	 public AdFailureRunner(ErrorReporter errorReporter) {
		owner = errorReporter;
	}

	@Override
	public void run() {
		if(ErrorReporter.getListener(owner) != null) {	
			ErrorReporter.getListener(owner).adFailedToLoad();
					
		}
	}

}
