/*
 * Runnable that reports a click to the listener reached through the source callback's owner
 * router.
 */
package com.welrenex;

public class ClickedEventTask implements Runnable {

	public final AdClickCallback source;

	public ClickedEventTask(AdClickCallback source) {
		super();
		this.source = source;
	}

	@Override
	public void run() {
		AdCallbackRouter.getListener(source.owner.router).adClicked();

	}

}
