/*
 * When run, reports an ad dismissal straight to the listener held by the owner's parent.
 */
package com.welrenex;

public class AdDismissRunnable22 implements Runnable {
	
	public final DismissNotifier owner;

	public AdDismissRunnable22(final DismissNotifier owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.parent.listener.adDismissed();
	}
	
	

}
