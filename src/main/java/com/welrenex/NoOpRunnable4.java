/*
 * A Runnable that does nothing when run and holds its RewardedVideoEventForwarder owner.
 */
package com.welrenex;

public class NoOpRunnable4 implements Runnable {
	
	public final RewardedVideoEventForwarder owner;

	public NoOpRunnable4(RewardedVideoEventForwarder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		//noop
	}

}
