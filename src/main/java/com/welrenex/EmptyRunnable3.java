/*
 * Runnable whose run does nothing; it only keeps a TaskHost reference.
 */
package com.welrenex;

public class EmptyRunnable3 implements Runnable{

	public final TaskHost owner;

	public EmptyRunnable3(TaskHost owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		
	}

}
