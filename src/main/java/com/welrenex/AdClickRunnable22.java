/*
 * Reports an ad click, when run, to the listener that AdCallbackRouter returns for the owner's
 * parent router.
 */
package com.welrenex;

public class AdClickRunnable22 implements Runnable {
	
	public final ClickNotifier owner;

	public AdClickRunnable22(final ClickNotifier owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(owner.parent.router).adClicked();
	}

}
