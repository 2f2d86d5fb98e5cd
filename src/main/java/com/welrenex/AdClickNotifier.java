/*
 * Runnable that reports a click to the listener reached through holder.parent.dispatcher when it
 * runs.
 */
package com.welrenex;

public class AdClickNotifier implements Runnable {

	public final ClickHolder holder;

	public AdClickNotifier(ClickHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void run() {
		AdEventDispatcher.getListener(holder.parent.dispatcher).adClicked();
	}

}
