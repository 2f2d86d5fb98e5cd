/*
 * When run, reports an ad dismissal to the listener that VideoEventDispatcher returns for the
 * owner's parent dispatcher.
 */
package com.welrenex;

public class AdDismissRunnable2 implements Runnable {

	public final VideoDismissHandler owner;
	
	public AdDismissRunnable2(final VideoDismissHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		VideoEventDispatcher.getListener(owner.parent.dispatcher).adDismissed();
	}
	
	

}
