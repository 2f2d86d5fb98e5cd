/*
 * Runnable that closes the given AdController and logs a HighlanderException from the close
 * instead of rethrowing it.
 */
package com.welrenex;

public class CloseRunnable implements Runnable {
	public final AdController owner;
	public CloseRunnable(AdController c) {
		owner = c;
	}
	@Override
	public void run() {
		try {
			AdController.close(owner);
		} catch (HighlanderException he) {
			AdController.getLogger().error("Error:", he);
		}
	}
}
