/*
 * Runnable whose run does nothing; it only holds a VolumeSeekListener.
 */
package com.welrenex;

public class NoOpRunnable implements Runnable {

	public final VolumeSeekListener owner;

	public NoOpRunnable(VolumeSeekListener v) {
		this.owner = v;
	}
	@Override
	public void run() {

	}

}
