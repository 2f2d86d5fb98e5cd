/*
 * Runnable whose run does nothing; it only holds the SeekBarListener it was given.
 */
package com.welrenex;

public class NoOpRunnable2 implements Runnable{

	public final SeekBarListener target;

	public NoOpRunnable2(SeekBarListener target) {
		this.target = target;
	}

	@Override
	public void run() {

	}

}
