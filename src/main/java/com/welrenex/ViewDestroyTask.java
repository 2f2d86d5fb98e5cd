/*
 * Runnable that destroys the view held by its AdViewHost.
 */
package com.welrenex;

public class ViewDestroyTask implements Runnable {
	
	public final AdViewHost owner;

	public ViewDestroyTask(AdViewHost owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdViewHost.getView(owner).destroy();
	}
}
