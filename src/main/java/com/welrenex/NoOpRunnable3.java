/*
 * Runnable whose run does nothing; it only keeps a reference to its loader.
 */
package com.welrenex;

public class NoOpRunnable3 implements Runnable {

	public final UnityAdLoader owner;
	
	public NoOpRunnable3(UnityAdLoader unityAdProvider) {
		this.owner = unityAdProvider;
	}

	@Override
	public void run() {
	}

}
